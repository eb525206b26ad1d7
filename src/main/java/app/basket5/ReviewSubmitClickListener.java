package app.basket5;

import android.view.View;

import app.checkout2.AddressCheckoutRepository;
import app.checkout2.SplitAddressOrderFunction;
import app.disposables.DisposableExtensions;
import app.model.Address;
import app.model.ShippingRate;
import app.rx.RxExtensions;
import app.rx.observers.CallbackObserver;
import app.rx.operators.FirstElementSingle;
import app.signup.CreditCheckoutReviewBinding;

import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

import app.zentatra.CallbackDispatcher;
import app.callbacks.SwitchCallback;

/**
 * On click, places the order using the stored checkout data and the shipping rate bound to this
 * listener.
 */
public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final CreditCheckoutReviewActivity activity;
    public final CheckoutData checkoutData;
    public final ShippingRate item;

    public ReviewSubmitClickListener(CreditCheckoutReviewActivity creditCheckoutReviewActivity, CheckoutData checkoutData, ShippingRate shippingRate) {
        this.activity = creditCheckoutReviewActivity;
        this.checkoutData = checkoutData;
        this.item = shippingRate;
    }

    /**
     * Order of steps: show loading, build the order from the observed basket, apply schedulers,
     * subscribe, then track the subscription.
     */
    private final void submitOrder(CreditCheckoutReviewActivity creditCheckoutReviewActivity, CheckoutData checkoutData, ShippingRate shippingRate, View view) {
        CreditCheckoutReviewBinding binding = creditCheckoutReviewActivity.binding;
        // Nothing in this method clears the loading state.
        binding.placeOrderButton.setLoading(true);
        AddressCheckoutRepository addressCheckoutRepository = creditCheckoutReviewActivity.checkoutService;
        Address shippingAddress = checkoutData.shippingAddress;
        Address billingAddress = checkoutData.billingAddress;
        String firstName = checkoutData.firstName;
        String lastName = checkoutData.lastName;
        String email = checkoutData.email;
        ft.h_2 order = new FirstElementSingle<>(addressCheckoutRepository.basketService.observeBasket()).h(new SplitAddressOrderFunction(addressCheckoutRepository, shippingAddress, billingAddress, firstName, lastName, email, shippingRate));
        ft.h_2 scheduledOrder = RxExtensions.applySchedulers(order);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(creditCheckoutReviewActivity, 15);
        SwitchCallback switchCallback = new SwitchCallback(creditCheckoutReviewActivity, 15);
        CallbackObserver observer = new CallbackObserver<>(callbackDispatcher, switchCallback);
        scheduledOrder.a(observer);
        // The subscription is added to the activity's disposables so it is disposed along with
        // them.
        DisposableExtensions.addTo(observer, creditCheckoutReviewActivity.disposables);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        submitOrder(this.activity, this.checkoutData, this.item, view);
    }
}
