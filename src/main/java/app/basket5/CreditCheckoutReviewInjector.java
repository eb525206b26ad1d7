/*
 * Injects the credit checkout review activity once its context is available, using the component
 * returned by the activity's generatedComponent.
 */
package app.basket5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

public final class CreditCheckoutReviewInjector implements OnContextAvailableListener {
    public final CreditCheckoutReviewActivityBase activity;

    public CreditCheckoutReviewInjector(CreditCheckoutReviewActivityBase baseActivity) {
        this.activity = baseActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is marked first, so repeat callbacks do nothing. The activity must be a
        // CreditCheckoutReviewActivity for the cast to pass.
        if (!activity.injected) {
            activity.injected = true;
            ((CreditCheckoutReviewInjection) activity.generatedComponent()).injectCreditCheckoutReviewActivity((CreditCheckoutReviewActivity) activity);
        }
    }
}
