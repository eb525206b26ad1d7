package app.basket5;

import android.content.Intent;

import app.calendar.AppNavigator;
import app.checkoutflow.FlowResultConsumer;
import app.disposables.DisposableExtensions;
import app.model.Address;
import app.model.CheckoutSummary;
import app.model.CheckoutSummaryResponse;
import app.rx.RxExtensions;
import app.rx.function.ConsumerWithException;
import app.rx.observers.CallbackObserver;

import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.ui.views.VennButton;

import java.util.UUID;

import app.dispatch2.ValueHolder;

import app.util.SizeModeMapper;

/**
 * Holds the form values captured at click time and handles the checkout summary returned for them.
 */
public final class BasketCheckoutCallback implements ConsumerWithException {
    public final CheckoutActivityV2 activity;
    public final Address billingAddress;
    public final int buttonClicked;
    public final String emailAddress;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final Address shippingAddress;

    public BasketCheckoutCallback(CheckoutActivityV2 checkoutActivityV2, int buttonClicked, String firstName, String lastName, String emailAddress, String phoneNumber, Address billingAddress, Address shippingAddress) {
        this.buttonClicked = buttonClicked;
        this.activity = checkoutActivityV2;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
    }

    private final void onCheckoutSummary(int buttonClicked, CheckoutActivityV2 checkoutActivityV2, String firstName, String lastName, String emailAddress, String phoneNumber, Address billingAddress, Address shippingAddress, CheckoutSummaryResponse checkoutSummaryResponse) {
        CheckoutSummary checkoutSummary = checkoutSummaryResponse.summary;
        if (checkoutSummary != null) {
            // Each summary gets a fresh random key in the cache. The same key is passed to the
            // review screen and to the result consumer below.
            String flowId = UUID.randomUUID().toString();
            BasketCache basketCache = checkoutActivityV2.checkoutDataFlow;
            basketCache.entries.put(flowId, new CheckoutData(checkoutSummary, shippingAddress, billingAddress, firstName, lastName, emailAddress));
            // Ordinal 0 opens the credit review screen, and ordinal 1 submits through the checkout
            // SDK. Any other ordinal does neither, but the subscription below still starts.
            int buttonOrdinal = SizeModeMapper.ordinal(buttonClicked);
            if (buttonOrdinal == 0) {
                ((VennButton) checkoutActivityV2.getBinding().customerCreditButton).setLoading(false);
                AppNavigator router = checkoutActivityV2.router;
                // With customer credit disabled, the button stops loading and no screen opens.
                if (router.vennConfig.getFeatures().getCustomerCreditEnabled()) {
                    Intent intent = new Intent(router.activity, (Class<?>) CreditCheckoutReviewActivity.class);
                    intent.putExtra("CHECKOUT_DATA_FLOW_ID", flowId);
                    router.activity.startActivity(intent);
                }
            } else if (buttonOrdinal == 1) {
                checkoutActivityV2.submitCheckoutSdk(firstName, lastName, emailAddress, phoneNumber, shippingAddress);
            }
            // The observer is added to the activity's disposables so the subscription is disposed
            // along with them.
            BasketCache basketCache2 = checkoutActivityV2.checkoutDataFlow;
            ft.h_2 updates = RxExtensions.applySchedulers(basketCache2.updates);
            FlowResultConsumer flowResultConsumer = new FlowResultConsumer(9, flowId, checkoutActivityV2);
            ValueHolder valueHolder = new ValueHolder(23);
            CallbackObserver observer = new CallbackObserver<>(flowResultConsumer, valueHolder);
            updates.a(observer);
            DisposableExtensions.addTo(observer, checkoutActivityV2.disposables);
        } else if (!checkoutSummaryResponse.errors.isEmpty()) {
            checkoutActivityV2.handleCheckoutErrors(checkoutSummaryResponse.errors);
            checkoutActivityV2.resetPayButtons();
        }
    }

    @Override // app.rx.function.ConsumerWithException
    public final void accept(Object obj) {
        onCheckoutSummary(this.buttonClicked, this.activity, this.firstName, this.lastName, this.emailAddress, this.phoneNumber, this.billingAddress, this.shippingAddress, (CheckoutSummaryResponse) obj);
    }
}
