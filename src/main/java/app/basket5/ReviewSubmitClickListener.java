/*
 * Places the credit order when the review screen's button is clicked. It uses the buyer details
 * and addresses held in CheckoutData and the shipping rate bound at construction. The answer is
 * delivered on the main thread to the activity's onOrderPlaced or onOrderFailed.
 */
package app.basket5;

import android.view.View;

import app.checkout2.AddressCheckoutRepository;
import app.model.Address;
import app.model.ShippingRate;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.signup.CreditCheckoutReviewBinding;

import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;


public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final CreditCheckoutReviewActivity activity;
    /**
     * These values are fixed at construction, so every click submits the same data.
     */
    public final CheckoutData checkoutData;
    public final ShippingRate item;

    public ReviewSubmitClickListener(CreditCheckoutReviewActivity creditCheckoutReviewActivity, CheckoutData checkoutData, ShippingRate shippingRate) {
        this.activity = creditCheckoutReviewActivity;
        this.checkoutData = checkoutData;
        this.item = shippingRate;
    }

    private final void submitOrder(CreditCheckoutReviewActivity creditCheckoutReviewActivity, CheckoutData checkoutData, ShippingRate shippingRate, View view) {
        CreditCheckoutReviewBinding binding = creditCheckoutReviewActivity.binding;
        // The answer's handlers on the activity clear the loading state.
        binding.placeOrderButton.setIsLoadingSafely(true);
        AddressCheckoutRepository addressCheckoutRepository = creditCheckoutReviewActivity.checkoutService;
        Address shippingAddress = checkoutData.getShippingAddress();
        Address billingAddress = checkoutData.getBillingAddress();
        String firstName = checkoutData.getFirstName();
        String lastName = checkoutData.getLastName();
        String email = checkoutData.getEmail();
        // The request is added to the activity's disposables, so it is dropped if they are
        // cleared. Each click starts a new request with the same data.
        creditCheckoutReviewActivity.getDisposables().add(addressCheckoutRepository
                .submitCreditOrder(shippingAddress, billingAddress, firstName, lastName, email, shippingRate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(creditCheckoutReviewActivity::onOrderPlaced, creditCheckoutReviewActivity::onOrderFailed));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        submitOrder(this.activity, this.checkoutData, this.item, view);
    }
}
