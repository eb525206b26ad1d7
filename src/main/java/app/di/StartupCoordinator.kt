package app.di

import app.shared.image.JsonSettings
import app.subscription.VennEndpointClient
import com.dorravex.model.config.InfoConfig
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.decodeFromJsonElement
import timber.log.Timber
import javax.inject.Provider

class StartupCoordinator(
    val analytics: VennEndpointClient,
    val vennConfig: VennConfigImpl,
    val cacheClearer: InfoConfigCache,
    val firstStartupServiceLazy: Provider<AlarmScheduler>,
    val automaticPushNotificationService: PushNotificationScheduler,
) {
    fun createStartupSingle() = run {
        // Counts how often the startup request has been retried
        var retryCount = 0
        // Each failed startup call is logged and retried a second later, 99 times at most; the push
        // and startup hooks run only after success.
        analytics.api.getInfo()
            .doOnError { Timber.e(it) }
            .retryWhen { errors -> errors.flatMap { if (++retryCount < 100) Observable.timer(1000, TimeUnit.MILLISECONDS) else Observable.error<Long>(it) } }
            .doOnNext {
                automaticPushNotificationService.init()
                firstStartupServiceLazy.get().onStartupCompleted(JsonSettings.json.decodeFromJsonElement<InfoConfig>(it))
            }
            .map { Unit }
    }
}
