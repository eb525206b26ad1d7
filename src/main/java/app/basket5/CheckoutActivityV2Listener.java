package app.basket5;

import app.logging.Logger2;
import app.rx.function.ConsumerWithException;
import app.tasks.CompletionListener;
import app.tasks.TaskResult;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

import java.math.BigDecimal;

import app.venn.core.PriceFormatter;

/**
 * Two callbacks in one class. A BigDecimal emission updates the displayed basket total, and task
 * completion ends the review flow.
 */
public final class CheckoutActivityV2Listener implements ConsumerWithException, CompletionListener {
    public final CheckoutActivityV2 activity;

    public CheckoutActivityV2Listener(CheckoutActivityV2 checkoutActivityV2) {
        this.activity = checkoutActivityV2;
    }

    private final void showBasketTotal(CheckoutActivityV2 checkoutActivityV2, BigDecimal bigDecimal) {
        // The raw total is stored before formatting, so the field and the shown text always match.
        checkoutActivityV2.basketTotal = bigDecimal;
        PriceFormatter priceFormatter = checkoutActivityV2.localFormat;
        checkoutActivityV2.getBinding().totalPriceText.setText(priceFormatter.formatPrice(bigDecimal));
    }

    /**
     * The task result is ignored. Pay buttons are reset before the activity finishes.
     */
    private final void onReviewFlowFinished(CheckoutActivityV2 checkoutActivityV2, TaskResult task) {
        Logger2.logEvent("Finished review flow");
        checkoutActivityV2.resetPayButtons();
        checkoutActivityV2.finish();
    }

    @Override // app.rx.function.ConsumerWithException
    public final void accept(Object obj) {
        showBasketTotal(this.activity, (BigDecimal) obj);
    }

    @Override // app.tasks.CompletionListener
    public final void onCompleted(TaskResult task) {
        onReviewFlowFinished(this.activity, task);
    }
}
