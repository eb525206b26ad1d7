package app.basket.ui;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.crypto.AddToBasketResultHandler;
import app.crypto.ShopView;
import app.checkout.CheckoutAction;
import app.model.Bookmark;
import app.productgrid.ProductListFragment2;
import app.rx.function.ConsumerWithException;
import app.rx.function.PredicateWithException;
import app.signup.ListLayoutBinding;
import app.venn.core.AppSettings;
import co.tapcart.app.store.R;
import product.Product;
import productlist.ProductListAction;

import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.view.popup.BasePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;

import hx.r_2;

import io.channel.okhttp3.Call;
import io.channel.okhttp3.EventListener;

import j$.util.Optional;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.h0_2;
import ru.l_2;

/**
 * One adapter for several callback interfaces. `kind` picks the behaviour of accept and onChanged,
 * and the target must have the type that branch casts to, or a ClassCastException follows. test,
 * apply and create ignore `kind`.
 */
public final class CallbackAdapter implements Observer, ConsumerWithException, PredicateWithException, Function, Consumer, EventListener.Factory {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object accepted) {
        // Kinds 3, 4, 6 and 7 are mapped explicitly; every other kind is treated as a video player
        // position update.
        switch (this.kind) {
            case 3:
                ProductCellView productCellView = (ProductCellView) this.target;
                Optional optional = (Optional) accepted;
                int defaultInt = ProductCellView.DEFAULT_INT;
                l_2.g(productCellView, "this$0");
                // An empty Optional leaves the current sale price untouched.
                if (optional.isPresent()) {
                    Object value = optional.get();
                    l_2.f(value, "it.get()");
                    productCellView.bindSalePrice((Product) value);
                    return;
                }
                return;
            case 4:
                BasketToolbarButtonView basketToolbarButtonView = (BasketToolbarButtonView) this.target;
                Integer count = (Integer) accepted;
                int defaultFlags = BasketToolbarButtonView.DEFAULT_FLAGS;
                l_2.g(basketToolbarButtonView, "this$0");
                ListLayoutBinding listLayoutBinding = basketToolbarButtonView.binding;
                if (listLayoutBinding != null) {
                    FrameLayout frameLayout = (FrameLayout) listLayoutBinding.notificationsNumberLayout;
                    l_2.f(frameLayout, "binding.notificationsNumberLayout");
                    l_2.f(count, "it");
                    boolean visible = true;
                    // The badge is hidden for zero or negative counts (8 = GONE, 0 = VISIBLE), but
                    // the number text is still updated, e.g. "0".
                    if (count.intValue() <= 0) {
                        visible = false;
                    }
                    frameLayout.setVisibility(visible ? 0 : 8);
                    ListLayoutBinding currentBinding = basketToolbarButtonView.binding;
                    if (currentBinding != null) {
                        currentBinding.notificationsNumberText.setText(String.valueOf(count));
                        return;
                    } else {
                        // A null binding ends in an exception here instead of skipping the update.
                        l_2.n("binding");
                        throw null;
                    }
                } else {
                    l_2.n("binding");
                    throw null;
                }
            case 6:
                ((SpannableStringBuilder) this.target).append((SpannableStringBuilder) accepted);
                return;
            case 7:
                BasePopupView.d((BasePopupView) this.target, (Button) accepted);
                return;
            default:
                ((AttachmentVideoPlayerView) this.target).changeVideoPosition((Long) accepted);
                return;
        }
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 handles basket checkout actions; any other kind handles product list actions.
        switch (this.kind) {
            case 0:
                BasketFragment basketFragment = (BasketFragment) this.target;
                CheckoutAction checkoutAction = (CheckoutAction) value;
                int defaultValue = BasketFragment.DEFAULT_VALUE;
                l_2.g(basketFragment, "this$0");
                if (checkoutAction instanceof CheckoutAction.ToProduct) {
                    basketFragment.getRouter().showOption(((CheckoutAction.ToProduct) checkoutAction).productId, false);
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Load) {
                    // Load and Pay failures share the title and differ only in the message.
                    h0_2.g(basketFragment, R.string.checkout_error_title, R.string.basket_checkout_error_occurred);
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Pay) {
                    h0_2.g(basketFragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
                    return;
                } else if (checkoutAction instanceof CheckoutAction.ToWebCheckout) {
                    ShopView router = basketFragment.getRouter();
                    String url = ((CheckoutAction.ToWebCheckout) checkoutAction).url;
                    // If the action carries no url, openStore is still called, with an empty
                    // string.
                    String checkoutUrl = "";
                    AppSettings vennSharedPreferences = basketFragment.vennSharedPreferences;
                    if (vennSharedPreferences != null) {
                        Iterable<String> pendingIds = vennSharedPreferences.getPendingIds();
                        if (url != null) {
                            // Each entry is "key~value" and becomes a query parameter
                            Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                            for (String pendingId : pendingIds) {
                                List parts = r_2.v2(pendingId, new String[]{"~"}, 0, 6);
                                // Only entries that split into exactly two parts are appended; for
                                // example "ref~abc" adds ref=abc, and other entries are skipped.
                                if (parts.size() == 2) {
                                    buildUpon.appendQueryParameter((String) parts.get(0), (String) parts.get(1));
                                }
                            }
                            String builder = buildUpon.toString();
                            l_2.f(builder, "builder.toString()");
                            checkoutUrl = builder;
                        }
                        router.openStore(checkoutUrl);
                        return;
                    }
                    // Without preferences the store is never opened; this path throws.
                    l_2.n("vennSharedPreferences");
                    throw null;
                } else if (checkoutAction instanceof CheckoutAction.Close) {
                    basketFragment.getRouter().onEmpty();
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Back) {
                    basketFragment.getRouter().openProfile();
                    return;
                } else if (checkoutAction instanceof CheckoutAction.Refresh) {
                    basketFragment.getRouter().onLoaded();
                    return;
                } else if (!(checkoutAction instanceof CheckoutAction.ToVariationSelector)) {
                    return;
                } else {
                    basketFragment.getRouter().openUrl(((CheckoutAction.ToVariationSelector) checkoutAction).productId);
                    return;
                }
            default:
                ProductListFragment2 productListFragment2 = (ProductListFragment2) this.target;
                ProductListAction productListAction = (ProductListAction) value;
                int defaultCellSpacing = ProductListFragment2.DEFAULT_CELL_SPACING;
                l_2.g(productListFragment2, "this$0");
                if (productListAction instanceof ProductListAction.AddToBasketResult) {
                    AddToBasketResultHandler addToBasketResultHandler = productListFragment2.addToBasketViewUtil;
                    if (addToBasketResultHandler != null) {
                        addToBasketResultHandler.handleAddToBasketResult(((ProductListAction.AddToBasketResult) productListAction).result);
                        return;
                    } else {
                        l_2.n("addToBasketViewUtil");
                        throw null;
                    }
                } else if (productListAction instanceof ProductListAction.GoToProduct) {
                    productListFragment2.getRouter().showOption(((ProductListAction.GoToProduct) productListAction).productId, false);
                    return;
                } else if (productListAction instanceof ProductListAction.DisplayRestockNotificationSheet) {
                    productListFragment2.getRouter().showRestockNotificationSheet(((ProductListAction.DisplayRestockNotificationSheet) productListAction).productId);
                    return;
                } else if (!(productListAction instanceof ProductListAction.GoToVariationSelector)) {
                    // Any ProductListAction subtype not handled above fails loudly instead of
                    // being dropped.
                    throw new NoWhenBranchMatchedException();
                } else {
                    productListFragment2.getRouter().openUrl(((ProductListAction.GoToVariationSelector) productListAction).productId);
                    return;
                }
        }
    }

    @Override
    public boolean test(Object value) {
        // The target must be the product id String whose bookmarks are being matched.
        String productId = (String) this.target;
        Bookmark bookmark = (Bookmark) value;
        int defaultStyle = BookmarkView.DEFAULT_STYLE;
        l_2.g(productId, "$productId");
        l_2.g(bookmark, "it");
        return l_2.b(bookmark.productId, productId);
    }

    @Override
    public Object apply(Object value) {
        // Delegates regardless of `kind`; the target must be a ChatVideoManager.
        return ChatVideoManager.b((ChatVideoManager) this.target, (String) value);
    }

    @Override
    public EventListener create(Call call) {
        // Delegates regardless of `kind`; the target must be an EventListener.
        return EventListener.a((EventListener) this.target, call);
    }
}
