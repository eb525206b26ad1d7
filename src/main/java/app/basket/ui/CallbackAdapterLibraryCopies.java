package app.basket.ui;

import app.crypto.AddToBasketResultHandler;
import app.productgrid.ProductListFragment2;
import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.view.popup.BasePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import io.channel.okhttp3.Call;
import io.channel.okhttp3.EventListener;
import kotlin.NoWhenBranchMatchedException;
import productlist.ProductListAction;
import ru.l_2;

/**
 * The bodies that R8 merged into CallbackAdapter for the chat SDK's callbacks and the product
 * list's actions, moved here unchanged: the chat SDK is not served, and the product list waits
 * for ProductListFragment2.
 */
public final class CallbackAdapterLibraryCopies implements Consumer, Function, EventListener.Factory {
    public final int kind;
    public final Object target;

    public CallbackAdapterLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object accepted) {
        switch (this.kind) {
            case 7:
                BasePopupView.d((BasePopupView) this.target, (Button) accepted);
                return;
            default:
                ((AttachmentVideoPlayerView) this.target).changeVideoPosition((Long) accepted);
                return;
        }
    }

    public void onChanged(Object value) {
        switch (this.kind) {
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
