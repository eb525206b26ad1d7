/*
 * Injection entry point that fills a CreditCheckoutReviewActivity's injected members.
 */
package app.basket5;

import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

public interface CreditCheckoutReviewInjection {
    void injectCreditCheckoutReviewActivity(CreditCheckoutReviewActivity creditCheckoutReviewActivity);
}
