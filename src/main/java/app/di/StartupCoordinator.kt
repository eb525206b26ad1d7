package app.di

import app.subscription.VennEndpointClient
import timber.log.Timber
import javax.inject.Provider

class StartupCoordinator(
    private val analytics: VennEndpointClient,
    private val vennConfig: VennConfigImpl,
    private val cacheClearer: InfoConfigCache,
    private val firstStartupServiceLazy: Provider<BaseFragment>,
    private val automaticPushNotificationService: PushNotificationScheduler,
) {
    fun createStartupSingle() = run {
        // Counts how often the startup request has been retried
        var retryCount = 0
        // Each failed startup call is logged and retried at once with no limit; the push and
        // startup hooks run only after success.
        analytics.api.getInfo()
            .doOnError { Timber.e(it) }
            .retryWhen { errors -> errors.doOnNext { retryCount++ } }
            .doOnNext {
                automaticPushNotificationService.init()
                firstStartupServiceLazy.get().onStartupCompleted()
            }
            .map { Unit }
    }
}
