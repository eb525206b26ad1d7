/*
 * Routes a view click to one of ten handlers chosen by type, each using the two objects captured
 * at construction. Account and video links go to a BasketStore without a quantity, quantity-picker
 * links go with the picker's current count, category and feed clicks open pages through a router,
 * metafield links open as a PDF or as a warning, and card taps reach a CardInteractionListener.
 * Two types forward the click to static methods of BasePopupView and DefaultPlayerUiController.
 * Which object sits in first and which in second differs by type, so a caller must pass them in
 * the order its case casts them.
 */
package app.account;

import android.net.Uri;
import android.view.View;

import app.calendar.AppNavigator;
import app.cards.ui.CardInteractionListener;
import app.crypto.ShopView;
import app.discover.DiscoverSplitFragment;
import app.model.Category;
import app.modular.product.ExpandingTextView;
import app.modular.product.VProductQuantityPicker;
import app.product.card2.ProductActionsView;
import app.product3.ProductState;
import app.signup.QuickAddBottomSheetBinding;
import app.storeinfo.LinkConfig;
import app.ui.widget.ShoppableInstagramModuleView;
import app.ui.widget.VideoPlayerView;
import app.venn.core.BasketState;
import app.venn.core.BasketStore;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.view.popup.BasePopupView;
import com.dordavel.channel.plugin.android.view.youtube.ui.DefaultPlayerUiController;
import product.MetaFieldConfig;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Any value outside 0 to 8 falls to the DefaultPlayerUiController branch, where a mismatched
     * first fails its cast.
     */
    public final int type;
    /**
     * Usually the host view or fragment, but the MetaFieldConfig in case 5 and the
     * CardInteractionListener in case 7.
     */
    public final Object first;
    public final Object second;

    public ClickDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        boolean isPdf = false;
        // The type selects which host's click handler runs.
        switch (this.type) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) this.first;
                LinkConfig link = (LinkConfig) this.second;
                int i = AccountFragment.$stable;
                ru.l_2.g(accountFragment, "this$0");
                ru.l_2.g(link, "$link");
                BasketStore accountButtonLinker = accountFragment.buttonLinker;
                // A null buttonLinker ends this branch in an exception, so nothing is dispatched.
                if (accountButtonLinker == null) {
                    ru.l_2.n("buttonLinker");
                    throw null;
                }
                BasketStore.BasketStoreDefaults.dispatchBasket(accountButtonLinker, link);
                return;
            case 1:
                DiscoverSplitFragment discoverSplitFragment = (DiscoverSplitFragment) this.first;
                Category category = (Category) this.second;
                int i1 = DiscoverSplitFragment.$stable;
                ru.l_2.g(discoverSplitFragment, "this$0");
                ru.l_2.g(category, "$child");
                AppNavigator appNavigator = discoverSplitFragment.router;
                if (appNavigator == null) {
                    ru.l_2.n("router");
                    throw null;
                }
                // The category's title and URL are passed together with the fixed argument 4.
                ShopView.ShopViewDefaults.openWebPage(appNavigator, category.title, category.url, 4);
                return;
            case 2:
                InstagramDottedImageView instagramDottedImageView = (InstagramDottedImageView) this.first;
                String str = (String) this.second;
                int i2 = InstagramDottedImageView.$stable;
                ru.l_2.g(instagramDottedImageView, "this$0");
                // The click is tracked before the link opens, so it is recorded even if opening
                // the link fails.
                instagramDottedImageView.getAnalytics().trackLinkClick(null, str);
                instagramDottedImageView.getRouter().openLink(str, false);
                return;
            case 3:
                ShoppableInstagramModuleView this$0 = (ShoppableInstagramModuleView) this.first;
                AttributesConfig instagramAttributes = (AttributesConfig) this.second;
                int i3 = ShoppableInstagramModuleView.$stable;
                ru.l_2.g(this$0, "this$0");
                ru.l_2.g(instagramAttributes, "$attributes");
                this$0.getRouter().openInstagramFeed(instagramAttributes.getFoursixtyUsername(), instagramAttributes.getServiceType());
                return;
            case 4:
                VideoPlayerView this$02 = (VideoPlayerView) this.first;
                LinkConfig this_apply$0 = (LinkConfig) this.second;
                int i4 = VideoPlayerView.INITIAL_STATE;
                ru.l_2.g(this$02, "this$0");
                ru.l_2.g(this_apply$0, "$this_apply");
                BasketStore.BasketStoreDefaults.dispatchBasket(this$02.getButtonLinker(), this_apply$0);
                return;
            case 5:
                MetaFieldConfig metaFieldConfig = (MetaFieldConfig) this.first;
                ExpandingTextView expandingTextView = (ExpandingTextView) this.second;
                int i5 = ExpandingTextView.$stable;
                ru.l_2.g(metaFieldConfig, "$it");
                ru.l_2.g(expandingTextView, "this$0");
                String value = metaFieldConfig.value;
                ru.l_2.g(value, "<this>");
                // The decoded text is used only for the PDF test; both router calls below receive
                // the original, undecoded value.
                String urlDecode = Uri.decode(value);
                // Links whose file name ends in .pdf are routed separately.
                if (urlDecode != null) {
                    // A positive index cuts the text to the part before that index; an index of 0
                    // or below leaves it whole.
                    int queryIndex = hx.r_2.h2(urlDecode, '?', 0, false, 6);
                    if (queryIndex > 0) {
                        String substring = urlDecode.substring(0, queryIndex);
                        ru.l_2.f(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        urlDecode = substring;
                    }
                    // The file-name test runs only when O1 reports false for "/"; otherwise isPdf
                    // stays false.
                    if (!hx.n_2.O1(urlDecode, "/", false)) {
                        // Adding 1 turns a result of -1 into 0, which the next check skips so
                        // isPdf stays false; a result of 0 or more gives a start index just past
                        // that position.
                        int nameIndex = hx.r_2.k2(urlDecode, '/', 0, 6) + 1;
                        if (nameIndex > 0) {
                            String substring2 = urlDecode.substring(nameIndex);
                            ru.l_2.f(substring2, "this as java.lang.String).substring(startIndex)");
                            isPdf = hx.n_2.O1(substring2, ".pdf", false);
                        }
                    }
                }
                // isPdf is also false when Uri.decode returns null, which sends the value to
                // showWarning.
                if (isPdf) {
                    expandingTextView.getRouter().openPdf(metaFieldConfig.value);
                } else {
                    expandingTextView.getRouter().showWarning(metaFieldConfig.value);
                }
                return;
            case 6:
                VProductQuantityPicker this$03 = (VProductQuantityPicker) this.first;
                LinkConfig action = (LinkConfig) this.second;
                BasketStore buttonLinker = this$03.getButtonLinker();
                // A null binding ends this branch in an exception before anything is dispatched.
                QuickAddBottomSheetBinding quickAddBottomSheetBinding = this$03.binding;
                if (quickAddBottomSheetBinding == null) {
                    ru.l_2.n("binding");
                    throw null;
                }
                // The quantity is read from the picker when the click happens, not when the
                // listener was built.
                int currentQuantity = ((QuantityPickerView) quickAddBottomSheetBinding.outOfStockCornerTag).getCurrentQuantity();
                buttonLinker.dispatchBasket(action, new BasketState.BasketQuantity(currentQuantity));
                return;
            case 7:
                CardInteractionListener interactionListener = (CardInteractionListener) this.first;
                ProductState productState = (ProductState) this.second;
                int i7 = ProductActionsView.DEFAULT_FLAGS;
                ru.l_2.g(interactionListener, "$interactionListener");
                ru.l_2.g(productState, "$productState");
                // The listener receives the captured product state, not the clicked view.
                interactionListener.onCardTapped(productState);
                return;
            case 8:
                // This case and the default also pass the clicked view along with the captured
                // pair.
                BasePopupView.b((BasePopupView) this.first, (Button) this.second, view);
                return;
            default:
                DefaultPlayerUiController.f((DefaultPlayerUiController) this.first, (String) this.second, view);
                return;
        }
    }
}
