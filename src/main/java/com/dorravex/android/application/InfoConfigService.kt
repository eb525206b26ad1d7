/*
 * Supplies the info config as an Observable and applies each emitted config to vennConfig. A
 * readable cached copy is emitted first, followed by a fresh server fetch; otherwise only the
 * fetch is used. Every fetched config is written back to the file cache, so a later call takes the
 * cached path. First startup events run only when no cache file existed.
 */
package com.dorravex.android.application

import com.dorravex.android.model.config.InfoConfig
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.util.retryWithDelay
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InfoConfigService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val vennConfig: VennConfig,
    private val infoConfigFileCache: InfoConfigFileCache,
    private val firstStartupServiceLazy: Lazy<FirstStartupService>
) {

    fun getInfoConfigAndSaveToMemory(): Observable<InfoConfig> {
        return getInfoConfig().doOnNext {
            Timber.i("Saving config to memory for store ${it.storeKey}")
            // This runs for every emission, so with a cache it applies the cached config and then
            // the fetched one.
            vennConfig.setup(it)
        }
    }

    private fun getInfoConfig(): Observable<InfoConfig> {
        return if (infoConfigFileCache.isCached()) {
            // The try covers only the synchronous cache read. Errors from the network fetch arrive
            // later through the Observable and are not caught here.
            try {
                infoConfigFileCache.getCachedInfoConfig()
                    ?.let {
                        Timber.i("Loaded info config from cache")
                        fetchInfoConfig().startWith(it)
                    }
                    ?: run {
                        Timber.i("Failed to load info config from cache - fetching from server")
                        fetchInfoConfig()
                    }
            } catch (t: Throwable) {
                Timber.i("Exception occurred while loading info config from cache - fetching from server")
                Timber.e(t)
                fetchInfoConfig()
            }
        } else {
            Timber.i("Info config isn't cached - fetching from server")
            fetchInfoConfig().doOnNext {
                // This runs after fetchInfoConfig has saved the config, because that doOnNext is
                // upstream of this one.
                firstStartupServiceLazy.get().performFirstStartupEvents(it)
            }
        }
    }

    private fun fetchInfoConfig() = vennEndpoint.info()
        .doOnError { e ->
            Timber.e(e, "Error thrown trying to fetch info endpoint")
        }
        .retryWithDelay(
            100,
            1000
        ).doOnNext {
            Timber.i("Updating cached info config")
            infoConfigFileCache.saveInfoConfig(it)
        }

}
