/*
 * Dispatches clicks for many unrelated views through one View.OnClickListener class: type picks
 * one of 14 branches, and target and payload are cast to what that branch expects. Branches 0 to 7
 * act in place, starting a credit payment, opening a category, link or product details, selecting
 * a sidebar button or running a brand's primary action. Branches 8 onward forward to static
 * methods on other classes. The three fields are set once at construction.
 */
package app.basket5;

import android.view.View;

import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;

import app.calendar.AppNavigator;
import app.discover.DiscoverSplitFragment;
import app.linking.ButtonLinker;
import app.model.Category;
import app.model.IntendedPaymentType;
import app.modular.product.GalleryImageView;
import app.storeinfo.LinkConfig;
import app.ui.home.SideBarButtonView;
import app.ui.widget.ImageGridView;
import app.ui.widget.TextBoxView;
import brands.ui.BrandViewHolder;
import brands.ui.BrandsListItem;
import product.Product;

// Shared click listener; the type selects which handler runs for the target and payload.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 12 have their own cases; any other value, negatives included, runs the default
     * branch.
     */
    public final int type;
    /**
     * Cast in onClick to the class the chosen branch expects; a wrong pairing throws
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;
    public final Object payload;

    public ClickHandler(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                AuctionBidActivity activity = (AuctionBidActivity) target;
                Product product = (Product) payload;
                // Same pattern as case 0 of ClickListener, but with payWithCreditButton and
                // payWithCredit: the button is marked loading, then the payload product is passed
                // to startPayment.
                activity.binding.payWithCreditButton.setLoading(true);
                activity.startPayment(IntendedPaymentType.payWithCredit, product);
                return;
            }
            case 1: {
                CategoryCellView cellView = (CategoryCellView) target;
                Category menuItem = (Category) payload;
                // Cases 1 and 2 both open the category's id and title through the view's router
                // with 4 as the last argument; only the target view class differs.
                AppNavigator.DefaultImpls.openCategory(cellView.getRouter(), menuItem.id, menuItem.title, 4);
                return;
            }
            case 2: {
                CategoryRowView rowView = (CategoryRowView) target;
                Category category = (Category) payload;
                AppNavigator.DefaultImpls.openCategory(rowView.getRouter(), category.id, category.title, 4);
                return;
            }
            case 3: {
                DiscoverSplitFragment fragment = (DiscoverSplitFragment) target;
                SideBarButtonView button = (SideBarButtonView) payload;
                // The button's position comes from indexOf; a button missing from sideBarButtons
                // gives -1, which is passed on as is.
                fragment.selectSideBarButton(fragment.sideBarButtons.indexOf(button));
                return;
            }
            case 4: {
                ImageGridView gridView = (ImageGridView) target;
                LinkConfig link = (LinkConfig) payload;
                // Cases 4 and 5 both hand the LinkConfig to ButtonLinker.DefaultImpls.open with
                // the view's button linker.
                ButtonLinker.DefaultImpls.open(gridView.getButtonLinker(), link);
                return;
            }
            case 5: {
                TextBoxView textBoxView = (TextBoxView) target;
                LinkConfig linkConfig = (LinkConfig) payload;
                ButtonLinker.DefaultImpls.open(textBoxView.getButtonLinker(), linkConfig);
                return;
            }
            case 6: {
                BrandViewHolder holder = (BrandViewHolder) target;
                BrandsListItem.BrandItem data = (BrandsListItem.BrandItem) payload;
                // Uses primaryClickAction; case 9 of ClickListener runs secondaryClickAction for
                // the same item type.
                holder.primaryClickAction.invoke(data.brand);
                return;
            }
            case 7: {
                GalleryImageView imageView = (GalleryImageView) target;
                String productId = (String) payload;
                // The payload string is the product id, and null is passed as the second argument.
                imageView.getRouter().openProductDetails(productId, null);
                return;
            }
            case 8:
                // Cases 8 onward forward the cast target and payload to a static method, and from
                // case 9 the clicked view as well.
                BookmarkView.setup$lambda$0((BookmarkView) target, (String) payload);
                return;
            case 9:
                GlobalNavigation.d((GlobalNavigation) target, (GlobalNavigation.Button) payload, v);
                return;
            case 10:
                HostMessageHolder.k((HostMessageHolder) target, (OnMessageActionListener) payload, v);
                return;
            case 11:
                UserMessageHolder.e((UserMessageHolder) target, (OnMessageActionListener) payload, v);
                return;
            case 12:
                ChatsActivity.v((ChatsActivity) target, (ChatItem) payload, v);
                return;
            default:
                // Any type outside 0 to 12 lands here, so target must then be a Contact and
                // payload an OnIntegrationClickListener.
                LoungeAppButtonView.a((Contact) target, (OnIntegrationClickListener) payload, v);
                return;
        }
    }
}
