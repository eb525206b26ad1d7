/*
 * Exposes payment settings taken from the info config, with Google Pay and checkout fixed to their
 * production and live environments.
 */
package com.dorravex.android.application

import com.garvatro.android_sdk.Utils.Environment
import com.google.android.gms.wallet.WalletConstants
import javax.inject.Inject

class ReleaseValues @Inject constructor(
    private val vennConfig: VennConfig,
) {

    /**
     * Copied once at construction, whereas usesCheckout rereads the config on each access, so the
     * two can disagree if the config is replaced later.
     */
    val checkoutPublicKey = vennConfig.infoConfig.checkoutPublicKey
    val usesCheckout get() = vennConfig.infoConfig.checkoutPublicKey.isNotEmpty()

    /**
     * Same as checkoutPublicKey: the key is captured at construction, while usesStripe is checked
     * against the current config.
     */
    val stripePublicKey = vennConfig.infoConfig.stripeKey
    val usesStripe get() = vennConfig.infoConfig.stripeKey.isNotEmpty()

    val isGooglePayEnabled = vennConfig.infoConfig.googlePay
    val googlePayEnvironment = WalletConstants.ENVIRONMENT_PRODUCTION

    val checkoutEnvironment = Environment.LIVE
}
