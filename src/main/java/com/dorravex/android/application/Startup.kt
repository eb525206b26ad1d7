/*
 * Starts three independent async jobs at launch: loading the info config, caching shipping
 * destinations and refreshing the saved Shopify login. Only the config job drives the rest of
 * startup. When it succeeds, it initialises the enabled support SDKs, runs post-config setup, then
 * signals infoConfigStream. Every subscription is added to compositeDisposable, and failures are
 * only logged.
 */
package com.dorravex.android.application

import com.jakewharton.rxrelay2.PublishRelay
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.modules.intercom.VennIntercom
import com.dorravex.android.modules.zendesk.VennZendesk
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.shopify.ShopifyLoginService
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Startup @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    private val infoConfigService: InfoConfigService,
    private var shopifySharedPreferences: ShopifySharedPreferences,
    private var shopifyLoginService: ShopifyLoginService,
    private val intercomInitialiser: dagger.Lazy<IntercomInitialiser>,
    private val zendeskInitialiser: dagger.Lazy<ZendeskInitialiser>,
    private val postConfigInitialisation: dagger.Lazy<PostConfigInitialisation>,
) {

    /**
     * A PublishRelay replays nothing, so a listener must subscribe before the config load finishes
     * or it misses the signal; no signal is sent if the load fails.
     */
    val infoConfigStream: PublishRelay<Unit> = PublishRelay.create()
    val compositeDisposable = CompositeDisposable()

    fun startup() {
        Timber.i("Doing start up")

        // fetchStore is started first but does not block, so the shipping and token requests below
        // run without waiting for the config.
        fetchStore()

        subscriptionDefaults(vennEndpoint.availableShippingDestinations())
            .subscribe(
                { list ->
                    Timber.i("Loaded shipping destincations to share prefs")
                    // Saved only on success; on error the preferences keep whatever list they held
                    // before.
                    vennSharedPreferences.shippingDestinations = list
                },
                { e ->
                    Timber.e(e)
                },
            )
            .addTo(compositeDisposable)

        refreshCustomerAccessToken()
    }

    private fun fetchStore() {
        Timber.i("Fetching store config")
        subscriptionDefaults(infoConfigService.getInfoConfigAndSaveToMemory())
            .subscribe(
                {
                    // These config reads are safe to do here because the success callback runs
                    // after getInfoConfigAndSaveToMemory has emitted, so vennConfig now holds the
                    // fetched config.
                    if (VennIntercom.isEnabled(
                            vennConfig.infoConfig.intercomAndroidApiKey,
                            vennConfig.infoConfig.intercomAppId,
                        )
                    ) {
                        intercomInitialiser.get().init()
                    }
                    // Zendesk is initialised only when VennZendesk.isEnabled accepts the URL, app
                    // id and client id together.
                    if (VennZendesk.isEnabled(
                            vennConfig.infoConfig.zendeskUrl,
                            vennConfig.infoConfig.zendeskAppId,
                            vennConfig.infoConfig.zendeskClientId,
                        )
                    ) {
                        zendeskInitialiser.get().init()
                    }
                    // Runs after the optional Intercom and Zendesk setup, so both are ready before
                    // the UI is signalled.
                    proceedWithStartup()
                },
                { e ->
                    Timber.e(e)
                },
            )
            .addTo(compositeDisposable)
    }

    private fun proceedWithStartup() {
        Timber.i("Loaded info config to memory")
        // Because the dependency is a dagger.Lazy, PostConfigInitialisation and its ReleaseValues
        // are first created here, after the config is in memory, so the Stripe key they copy comes
        // from the loaded config.
        postConfigInitialisation.get().initialise()
        Timber.i("Sending signal to continue with startup UI flow")
        // This is the point where the UI flow waiting on infoConfigStream may continue.
        infoConfigStream.accept(Unit)
    }

    /**
     * Public so it can also be called outside startup.
     */
    fun refreshCustomerAccessToken() {
        val username = shopifySharedPreferences.username
        val password = shopifySharedPreferences.password

        // With no saved username or password there is no login to refresh, so no request is made.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            return
        }

        subscriptionDefaults(
            shopifyLoginService.fetchAccessToken(username, password),
        )
            .subscribe(
                { customerAccessToken ->
                    Timber.i("Refreshed customer shopify access token")
                    // Only a successful fetch replaces the stored token; on failure the previous
                    // token is left as it was.
                    shopifySharedPreferences.customerShopifyAccessToken = customerAccessToken
                },
                { e -> Timber.e(e, "Unable to refresh shopify access token") },
            )
            .addTo(compositeDisposable)
    }
}
