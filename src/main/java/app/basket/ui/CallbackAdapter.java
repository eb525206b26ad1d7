/*
 * Routes callbacks from observers and reactive streams to UI targets through one object that
 * implements LiveData's Observer, a consumer and a predicate. The int kind chosen at construction
 * picks the branch that runs and the type that target is cast to. accept feeds values into product
 * cells, the basket toolbar badge or a styled-text builder. onChanged turns checkout and
 * product-list actions into router calls or error dialogs, and test matches bookmarks against a
 * product id. The constructor does not check the pairing, so a wrong target type shows up as a
 * ClassCastException when a branch that casts it fires.
 */
package app.basket.ui;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.crypto.AddToBasketResultHandler;
import app.crypto.ShopView;
import app.productgrid.ProductListFragment2;
import productlist.ProductListAction;
import kotlin.NoWhenBranchMatchedException;
import app.checkout.CheckoutAction;
import app.model.Bookmark;
import app.rx.function.ConsumerWithException;
import app.rx.function.PredicateWithException;
import app.signup.ListLayoutBinding;
import app.venn.core.AppSettings;
import co.tapcart.app.store.R;
import product.Product;

import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.BasketToolbarButtonView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import java.util.Optional;

import java.util.List;


import com.dorravex.android.ui.common.widget.OkDialogUtilKt;

public final class CallbackAdapter implements Observer, ConsumerWithException, PredicateWithException {
    /**
     * Selects the branch in accept and onChanged; test ignores it and always compares bookmarks.
     */
    public final int kind;
    /**
     * Receiver of the callback, whose expected type depends on kind: for example a ProductCellView
     * for accept kind 3, or the product id String for test.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object accepted) {
        // Kinds 3, 4 and 6 are mapped here.
        switch (this.kind) {
            case 3:
                ProductCellView productCellView = (ProductCellView) this.target;
                Optional optional = (Optional) accepted;
                Intrinsics.checkNotNullParameter(productCellView, "this$0");
                // An empty Optional leaves the cell as it is; only a present product rebinds the
                // sale price.
                if (optional.isPresent()) {
                    Object value = optional.get();
                    Intrinsics.checkNotNullExpressionValue(value, "it.get()");
                    productCellView.bindSalePrice((Product) value);
                    return;
                }
                return;
            case 4:
                BasketToolbarButtonView basketToolbarButtonView = (BasketToolbarButtonView) this.target;
                Integer count = (Integer) accepted;
                Intrinsics.checkNotNullParameter(basketToolbarButtonView, "this$0");
                // The binding is read again before each use, and if it is still null the Kotlin
                // lateinit check throws instead of updating a half-bound view.
                ListLayoutBinding listLayoutBinding = basketToolbarButtonView.binding;
                if (listLayoutBinding != null) {
                    FrameLayout frameLayout = (FrameLayout) listLayoutBinding.listView;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.listView");
                    Intrinsics.checkNotNullExpressionValue(count, "it");
                    // Shows the badge only for a positive count: 0 or a negative value sets GONE
                    // (8), while 3 sets VISIBLE (0) and the title text "3".
                    boolean visible = true;
                    if (count.intValue() <= 0) {
                        visible = false;
                    }
                    frameLayout.setVisibility(visible ? 0 : 8);
                    ListLayoutBinding currentBinding = basketToolbarButtonView.binding;
                    if (currentBinding != null) {
                        currentBinding.titleView.setText(String.valueOf(count));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Appends the incoming styled text to the target builder; appending a
            // SpannableStringBuilder keeps its spans.
            case 6:
                ((SpannableStringBuilder) this.target).append((SpannableStringBuilder) accepted);
                return;
            default:
                // Kind 7 and the video player position update are the chat SDK's callbacks, kept
                // in CallbackAdapterLibraryCopies.
                return;
        }
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 handles basket checkout actions.
        switch (this.kind) {
            // Target is the BasketFragment. Each recognised checkout action ends in a router call
            // or an OK dialog, and any other subtype is ignored.
            case 0:
                BasketFragment basketFragment = (BasketFragment) this.target;
                CheckoutAction checkoutAction = (CheckoutAction) value;
                Intrinsics.checkNotNullParameter(basketFragment, "this$0");
                if (checkoutAction instanceof CheckoutAction.ToProduct) {
                    basketFragment.getRouter().showOption(((CheckoutAction.ToProduct) checkoutAction).getProductId(), false);
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Load) {
                    // Load and Pay failures share the dialog title but use different message
                    // strings.
                    OkDialogUtilKt.showOkDialog(basketFragment, R.string.checkout_error_title, R.string.basket_checkout_error_occurred);
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Pay) {
                    OkDialogUtilKt.showOkDialog(basketFragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
                    return;
                } else if (checkoutAction instanceof CheckoutAction.ToWebCheckout) {
                    ShopView router = basketFragment.getRouter();
                    String url = ((CheckoutAction.ToWebCheckout) checkoutAction).getUrl();
                    String checkoutUrl = "";
                    // pendingIds is read before the URL check, so missing preferences throw even
                    // when the URL is null.
                    AppSettings vennSharedPreferences = basketFragment.vennSharedPreferences;
                    if (vennSharedPreferences != null) {
                        Iterable<String> pendingIds = vennSharedPreferences.getPendingIds();
                        // Without a URL no parameters are added, and openStore receives the
                        // initial value of checkoutUrl.
                        if (url != null) {
                            // Each entry is "key~value" and becomes a query parameter
                            Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                            for (String pendingId : pendingIds) {
                                // Entries that do not split into exactly two parts are skipped:
                                // "ref~42" appends ref=42, while "ref" or "a~b~c" add nothing.
                                List parts = StringsKt.split(pendingId, new String[]{"~"}, false, 0);
                                if (parts.size() == 2) {
                                    buildUpon.appendQueryParameter((String) parts.get(0), (String) parts.get(1));
                                }
                            }
                            String builder = buildUpon.toString();
                            Intrinsics.checkNotNullExpressionValue(builder, "builder.toString()");
                            checkoutUrl = builder;
                        }
                        router.openStore(checkoutUrl);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vennSharedPreferences");
                    throw null;
                } else if (checkoutAction instanceof CheckoutAction.Close) {
                    basketFragment.getRouter().onEmpty();
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Back) {
                    // The Google Pay button's event: the navigator's openSearch opens GooglePayActivity.
                    basketFragment.getRouter().openSearch();
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Refresh) {
                    basketFragment.getRouter().onLoaded();
                    return;
                } else if (!(checkoutAction instanceof CheckoutAction.ToVariationSelector)) {
                    return;
                } else {
                    basketFragment.getRouter().openUrl(((CheckoutAction.ToVariationSelector) checkoutAction).getProductId());
                    return;
                }
            // Every kind other than 0 treats the target as a ProductListFragment2 and the value as
            // a ProductListAction.
            default:
                ProductListFragment2 productListFragment2 = (ProductListFragment2) this.target;
                ProductListAction productListAction = (ProductListAction) value;
                Intrinsics.checkNotNullParameter(productListFragment2, "this$0");
                if (productListAction instanceof ProductListAction.AddToBasketResult) {
                    // The handler field is injected, and if it is not set yet the lateinit check
                    // throws rather than dropping the result.
                    AddToBasketResultHandler addToBasketResultHandler = productListFragment2.addToBasketResultHandler;
                    if (addToBasketResultHandler != null) {
                        addToBasketResultHandler.handleAddToBasketResult(((ProductListAction.AddToBasketResult) productListAction).getResult());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addToBasketResultHandler");
                        throw null;
                    }
                } else if (productListAction instanceof ProductListAction.GoToProduct) {
                    productListFragment2.getRouter().showOption(((ProductListAction.GoToProduct) productListAction).getProductId(), false);
                    return;
                } else if (productListAction instanceof ProductListAction.DisplayRestockNotificationSheet) {
                    productListFragment2.getRouter().showLabel(((ProductListAction.DisplayRestockNotificationSheet) productListAction).getProductId());
                    return;
                } else if (!(productListAction instanceof ProductListAction.GoToVariationSelector)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    productListFragment2.getRouter().openUrl(((ProductListAction.GoToVariationSelector) productListAction).getProductId());
                    return;
                }
        }
    }

    /**
     * Keeps only bookmarks whose product id equals the target String, whatever the kind. A null
     * target or bookmark fails the parameter checks with an exception, and a bookmark with a null
     * id does not match.
     */
    @Override
    public boolean test(Object value) {
        String productId = (String) this.target;
        Bookmark bookmark = (Bookmark) value;
        Intrinsics.checkNotNullParameter(productId, "$productId");
        Intrinsics.checkNotNullParameter(bookmark, "it");
        return Intrinsics.areEqual(bookmark.getProductId(), productId);
    }
}
