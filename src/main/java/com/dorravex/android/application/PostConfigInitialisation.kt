/*
 * Runs setup that depends on the loaded info config; Startup calls initialise only after the
 * config is in memory, and Stripe is set up only when that config carries a non-empty Stripe key.
 */
package com.dorravex.android.application

import android.content.Context
import com.dorravex.android.modules.stripe.StripeUtil
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PostConfigInitialisation @Inject constructor(
    private val context: Context,
    private val releaseValues: ReleaseValues,
) {

    fun initialise() {
        Timber.i("Doing post config initialisation")
        if (releaseValues.usesStripe) {
            StripeUtil.initialise(context, releaseValues.stripePublicKey)
        }
    }
}
