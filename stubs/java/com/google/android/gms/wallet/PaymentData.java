// Stand-in for Google Pay (com.google.android.gms.wallet): the payment data the wallet hands back
// for a paid request, as JSON.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
