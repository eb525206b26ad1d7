// Stand-in for Google Pay (com.google.android.gms.wallet): a phone's wallet that is ready to pay,
// but pays nothing: each payment request is answered as if the person closed the payment sheet.
// Only a test may make it pay, by setting paidWith from test code.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    /** Null: no request is paid. Set only by tests, to the payment data JSON that a paid request hands back. */
    public static String paidWith;

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(true);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        System.out.println("wallet: asked to pay " + request.toJson());
        if (paidWith != null) {
            return Tasks.forResult(PaymentData.fromJson(paidWith));
        }
        System.out.println("wallet: the payment sheet was closed; nothing was paid");
        return Tasks.forException(new IllegalStateException("The payment sheet was closed; nothing was paid"));
    }
}
