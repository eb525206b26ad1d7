// Stand-in for Google Pay (com.google.android.gms.wallet): no wallet is reachable, so the device
// is never ready to pay and no payment is made.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new IllegalStateException("No Google Pay wallet is available; nothing was paid"));
    }
}
