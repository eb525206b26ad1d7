/*
 * Dispatches each effect from WishlistViewModel's eventsLiveData, observed in
 * WishlistFragment.onViewCreated, by its subtype. Each subtype goes to one of the fragment's
 * collaborators: tracker, actionHandler or the activity-scoped product view model. The fields are
 * read when an effect arrives, so they must be injected before the first effect.
 */
package app.wishlist2;

import androidx.lifecycle.Observer;

import app.crypto.AddToBasketResultHandler;
import app.crypto.ShopView;
import app.wishlist4.WishlistEffect;

import com.dorravex.presentation.modular.product.ModularProductViewViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the wishlist's effects on WishlistFragment. This is the wishlist kind of the R8-merged
 * app.basket3.EventDispatcher2, moved here: that dispatcher's other kinds need the chat SDK, which
 * no registry serves. An unlisted wishlist effect changes nothing.
 */
public final class WishlistEffectObserver implements Observer<WishlistEffect> {

    public final WishlistFragment target;

    public WishlistEffectObserver(WishlistFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(WishlistEffect wishlistEffect) {
        WishlistFragment wishlistFragment = this.target;
        // Throws NullPointerException if the observer was built with a null fragment.
        wishlistFragment.getClass();

        if (wishlistEffect instanceof WishlistEffect.GoToProduct) {
            ShopView shopView = wishlistFragment.tracker;
            if (shopView != null) {
                shopView.showOption(((WishlistEffect.GoToProduct) wishlistEffect).getProductId(), false);
                return;
            } else {
                // An unset lateinit field ends up here: the call throws
                // UninitializedPropertyAccessException naming the field, so the throw below it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("tracker");
                throw null;
            }
        } else if (wishlistEffect instanceof WishlistEffect.AddToBasketResult) {
            // The result carried by the effect goes unchanged to the injected handler.
            AddToBasketResultHandler addToBasketResultHandler = wishlistFragment.actionHandler;
            if (addToBasketResultHandler != null) {
                addToBasketResultHandler.handleAddToBasketResult(((WishlistEffect.AddToBasketResult) wishlistEffect).getResult());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("actionHandler");
                throw null;
            }
        } else if (wishlistEffect instanceof WishlistEffect.DisplayRestockNotificationSheet) {
            ShopView shopView = wishlistFragment.tracker;
            if (shopView != null) {
                shopView.showLabel(((WishlistEffect.DisplayRestockNotificationSheet) wishlistEffect).getProductId());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tracker");
                throw null;
            }
        } else {
            // The variation sheet takes two steps in order. First the activity-scoped
            // ModularProductViewViewModel is pointed at the product, with null as the second
            // argument. Only then does tracker.openUrl get the same product id.
            if (wishlistEffect instanceof WishlistEffect.DisplayVariationSelectionSheet) {
                ((ModularProductViewViewModel) wishlistFragment.modularViewModelLazy.getValue()).setVisibleProductById(
                        ((WishlistEffect.DisplayVariationSelectionSheet) wishlistEffect).getProductId(),
                        null
                );

                ShopView shopView = wishlistFragment.tracker;
                if (shopView != null) {
                    shopView.openUrl(((WishlistEffect.DisplayVariationSelectionSheet) wishlistEffect).getProductId());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tracker");
                    throw null;
                }
            }
        }
    }
}
