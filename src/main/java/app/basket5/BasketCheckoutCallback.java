/*
 * Handles the checkout summary answer for the chosen pay method in the V2 checkout. On success it
 * stores the summary and the buyer's details in the activity's cache under a fresh flow id. It
 * then opens the credit review screen with that id or hands off to the checkout SDK, and it closes
 * the activity once that flow id comes back on the cache's updates stream. On user errors it shows
 * them and resets the pay buttons.
 */
package app.basket5;

import android.content.Intent;

import app.calendar.AppNavigator;
import app.model.Address;
import app.model.CheckoutSummary;
import app.model.CheckoutSummaryResponse;
import io.reactivex.rxjava3.functions.Consumer;

import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

import java.util.UUID;

public final class BasketCheckoutCallback implements Consumer<Object> {
    public final CheckoutActivityV2 activity;
    public final Address billingAddress;
    public final CheckoutActivityV2.PayMethod buttonClicked;
    public final String emailAddress;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final Address shippingAddress;

    public BasketCheckoutCallback(CheckoutActivityV2 checkoutActivityV2, CheckoutActivityV2.PayMethod buttonClicked, String firstName, String lastName, String emailAddress, String phoneNumber, Address billingAddress, Address shippingAddress) {
        this.buttonClicked = buttonClicked;
        this.activity = checkoutActivityV2;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
    }

    private final void onCheckoutSummary(CheckoutActivityV2.PayMethod buttonClicked, CheckoutActivityV2 checkoutActivityV2, String firstName, String lastName, String emailAddress, String phoneNumber, Address billingAddress, Address shippingAddress, CheckoutSummaryResponse checkoutSummaryResponse) {
        CheckoutSummary checkoutSummary = checkoutSummaryResponse.getSuccess();
        if (checkoutSummary != null) {
            // A random UUID keys each flow, so summaries from repeated requests sit side by side
            // in the cache and each finish signal matches only its own flow.
            String flowId = UUID.randomUUID().toString();
            BasketCache basketCache = checkoutActivityV2.checkoutSummaryFlow;
            basketCache.entries.put(flowId, new CheckoutData(checkoutSummary, shippingAddress, billingAddress, firstName, lastName, emailAddress, phoneNumber));
            // The branch follows the declaration order of PayMethod. Ordinal 0 takes the credit
            // path, which stops the credit button's spinner, and 1 takes the SDK path. Any other
            // value only subscribes below, so reordering the enum changes which path runs.
            int buttonOrdinal = buttonClicked.ordinal();
            if (buttonOrdinal == 0) {
                checkoutActivityV2.getBinding().payWithCreditButton.setIsLoadingSafely(false);
                AppNavigator router = checkoutActivityV2.paymentStatusService;
                // When customer credit is disabled, the spinner stops but no screen opens.
                if (router.getVennConfig().getInfo().getCustomerCreditEnabled()) {
                    Intent intent = new Intent(router.getActivity(), CreditCheckoutReviewActivity.class);
                    // Only the flow id travels in the intent. The summary and the details stay in
                    // the cache entry put above.
                    intent.putExtra("CHECKOUT_DATA_FLOW_ID", flowId);
                    router.getActivity().startActivity(intent);
                }
            } else if (buttonOrdinal == 1) {
                checkoutActivityV2.checkoutSDK(firstName, lastName, emailAddress, phoneNumber, shippingAddress);
            }
            // The subscription is disposed with the activity. Once this flow's order is placed
            // (the review screen hands its id on), the checkout closes.
            BasketCache basketCache2 = checkoutActivityV2.checkoutSummaryFlow;
            checkoutActivityV2.getCreateDestroyDisposable().add(basketCache2.updates.subscribe(completedFlowId -> {
                if (completedFlowId.equals(flowId)) {
                    checkoutActivityV2.finish();
                }
            }, Throwable::printStackTrace));
        } else if (!checkoutSummaryResponse.getUserErrors().isEmpty()) {
            checkoutActivityV2.handleCheckoutErrors(checkoutSummaryResponse.getUserErrors());
            checkoutActivityV2.resetPayButtons();
        }
    }

    /**
     * The cast requires the stream to emit CheckoutSummaryResponse values, and any other value
     * throws ClassCastException here.
     */
    @Override // app.rx.function.ConsumerWithException
    public final void accept(Object summary) {
        onCheckoutSummary(this.buttonClicked, this.activity, this.firstName, this.lastName, this.emailAddress, this.phoneNumber, this.billingAddress, this.shippingAddress, (CheckoutSummaryResponse) summary);
    }
}
