/*
 * Routes clicks for many views through one View.OnClickListener class, where type picks one of 15
 * branches and target and payload are cast to what that branch needs. Branches 0 to 10 act in
 * place, starting a checkout payment, logging and opening categories or products, expanding one
 * row among several, opening links, running a brand's secondary action or reporting a like.
 * Branches 11 onward hand target, payload and the clicked view to a static method on the target's
 * class.
 */
package app.basket5;

import android.view.View;

import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.ui.basket.BasketItemViewV2;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity;
import com.dordavel.channel.plugin.android.view.dialog.BaseDialog;

import app.analytics.AnalyticsTracker;
import app.cards.ui.CardInteractionListener;
import app.content.ImageLink;
import app.calendar.AppNavigator;
import app.discover.CategoriesFragment;
import app.discover.DiscoverSplitFragment;
import app.linking.ButtonLinker;
import app.model.Category;
import app.model.IntendedPaymentType;
import app.product3.ProductState;
import app.storeinfo.LinkConfig;
import app.ui.home.ExpandableRowView;
import app.ui.widget.ImageGridView;
import app.ui.widget.ImageWithPaddingView;
import brands.ui.BrandViewHolder;
import brands.ui.BrandsListItem;
import product.Product;

import java.util.ArrayList;
import java.util.Objects;

// Shared click listener; the type selects which handler runs for the target and payload.
public final class ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 13 have their own cases; any other value, negatives included, runs the default
     * BaseDialog branch.
     */
    public final int type;
    /**
     * Cast per branch in onClick, so a wrong target or payload for the given type throws
     * ClassCastException only at click time.
     */
    public final Object target;
    public final Object payload;

    public ClickListener(int type, Object target, Object payload) {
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
                // Mirrors case 0 of ClickHandler: payWithCheckoutButton is marked loading, then
                // startPayment runs with payWithCheckout and the payload product.
                activity.binding.payWithCheckoutButton.setLoading(true);
                activity.startPayment(IntendedPaymentType.payWithCheckout, product);
                return;
            }
            case 1: {
                CategoriesFragment fragment = (CategoriesFragment) target;
                String newArrivalsTitle = (String) payload;
                // The event is logged before navigation, so it is recorded even if opening the
                // category then fails.
                AnalyticsTracker.DefaultImpls.logEvent(fragment.analytics, "viewed_new_in");
                // The category id comes from the store config's discover-more new-in setting; the
                // payload supplies only the title argument.
                AppNavigator.DefaultImpls.openCategory(fragment.router,
                        fragment.getConfigProvider().getStoreConfig().getDiscoverMoreNewInCategoryId(),
                        newArrivalsTitle, 4);
                return;
            }
            case 2: {
                CategoryRowView rowView = (CategoryRowView) target;
                Category child = (Category) payload;
                AppNavigator.DefaultImpls.openCategory(rowView.getRouter(), child.id, child.title, 4);
                return;
            }
            case 3: {
                DiscoverSplitFragment fragment = (DiscoverSplitFragment) target;
                ExpandableRowView rowView = (ExpandableRowView) payload;
                // Collapse every other row and expand the clicked one.
                for (ExpandableRowView row : (ArrayList<ExpandableRowView>) fragment.expandableRows) {
                    // Objects.equals uses the rows' equals, so any row equal to the clicked one is
                    // skipped, not only the same instance.
                    if (!Objects.equals(row, rowView)) {
                        row.setExpandCollapse(false);
                    }
                }
                // Expanded after the loop, even when the clicked row is not in expandableRows.
                rowView.setExpandCollapse(true);
                return;
            }
            case 4: {
                InstagramDottedImageView imageView = (InstagramDottedImageView) target;
                String productId = (String) payload;
                // The product click is logged before the product opens, with null as the second
                // argument of logProductClick.
                imageView.getAnalytics().logProductClick(productId, null);
                imageView.getRouter().openProduct(productId, false);
                return;
            }
            case 5: {
                VCategoryRow categoryRow = (VCategoryRow) target;
                String categoryId = (String) payload;
                // Opens the category by id alone: the title argument is null and the last argument
                // is 6, unlike the 4 used in case 2.
                AppNavigator.DefaultImpls.openCategory(categoryRow.getRouter(), categoryId, null, 6);
                return;
            }
            case 6: {
                ImageGridView gridView = (ImageGridView) target;
                ImageLink link = (ImageLink) payload;
                AppNavigator router = gridView.getRouter();
                String url = link.url;
                // A null url becomes an empty string, so openLink never receives null from this
                // branch.
                router.openLink(url == null ? "" : url);
                return;
            }
            case 7: {
                ImageWithPaddingView imageView = (ImageWithPaddingView) target;
                LinkConfig link = (LinkConfig) payload;
                // Same handling as ClickHandler cases 4 and 5, here for an ImageWithPaddingView.
                ButtonLinker.DefaultImpls.open(imageView.getButtonLinker(), link);
                return;
            }
            case 8: {
                BasketItemViewV2 itemView = (BasketItemViewV2) target;
                Product product = (Product) payload;
                // Only the product's id reaches the router, with false as the second argument, as
                // in case 4.
                itemView.getRouter().openProduct(product.id, false);
                return;
            }
            case 9: {
                BrandViewHolder holder = (BrandViewHolder) target;
                BrandsListItem.BrandItem data = (BrandsListItem.BrandItem) payload;
                // Uses secondaryClickAction, while ClickHandler case 6 runs primaryClickAction for
                // the same item type.
                holder.secondaryClickAction.invoke(data.brand);
                return;
            }
            case 10: {
                CardInteractionListener interactionListener = (CardInteractionListener) target;
                ProductState productState = (ProductState) payload;
                // Passes the product state straight to onLikeClick; the clicked view is not used.
                interactionListener.onLikeClick(productState);
                return;
            }
            case 11:
                // Cases 11 to 13 and the default pass the cast target, payload and clicked view to
                // a static method on the target's class.
                HostMessageHolder.g((HostMessageHolder) target, (OnMessageActionListener) payload, v);
                return;
            case 12:
                UserMessageHolder.f((UserMessageHolder) target, (OnMessageActionListener) payload, v);
                return;
            case 13:
                LoungeActivity.w((LoungeActivity) target, (ChatItem) payload, v);
                return;
            default:
                // Reached by any type outside 0 to 13, so target must be a BaseDialog and payload
                // a View.OnClickListener.
                BaseDialog.a((BaseDialog) target, (View.OnClickListener) payload, v);
                return;
        }
    }
}
