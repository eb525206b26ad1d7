/*
 * Serves the V2 checkout in two roles. As an Rx consumer it stores each emitted basket total on
 * the activity and shows it formatted. As a Play Services task listener it ends the review flow by
 * resetting the pay buttons and finishing the activity.
 */
package app.basket5;

import logging.Logger2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.functions.Consumer;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

import java.math.BigDecimal;

import app.venn.core.PriceFormatter;

public final class CheckoutActivityV2Listener implements Consumer<Object>, OnCompleteListener<Object> {
    public final CheckoutActivityV2 activity;

    public CheckoutActivityV2Listener(CheckoutActivityV2 checkoutActivityV2) {
        this.activity = checkoutActivityV2;
    }

    /**
     * The emitted value must be a BigDecimal. It is both stored and rendered through the
     * PriceFormatter held in analyticsService.
     */
    private final void showBasketTotal(CheckoutActivityV2 checkoutActivityV2, BigDecimal bigDecimal) {
        checkoutActivityV2.setBasketTotal(bigDecimal);
        PriceFormatter priceFormatter = checkoutActivityV2.analyticsService;
        checkoutActivityV2.getBinding().totalAmountTextView.setText(priceFormatter.formatPrice(bigDecimal));
    }

    /**
     * Runs on completion whether the task succeeded or failed, since its result is never read.
     */
    private final void onReviewFlowFinished(CheckoutActivityV2 checkoutActivityV2, Task task) {
        Logger2.logEvent("Finished review flow");
        checkoutActivityV2.resetPayButtons();
        checkoutActivityV2.finish();
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object total) {
        showBasketTotal(this.activity, (BigDecimal) total);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        onReviewFlowFinished(this.activity, task);
    }
}
