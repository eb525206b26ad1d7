// Stand-in for Google Pay (com.google.android.gms.wallet): the payment data the wallet hands back.
// The stand-in wallet never pays, so none is ever made.
package com.google.android.gms.wallet;

public final class PaymentData {
    private PaymentData() {
    }
}
