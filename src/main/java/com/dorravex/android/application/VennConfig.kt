/*
 * Keeps the app's info config in memory as a single shared instance and derives the theme, home
 * page modules and product page modules from it. Every read goes through the infoConfig getter. It
 * returns the in-memory copy, or reloads it from the file cache and keeps it. So either setup must
 * have run or the cache must hold a config, or any property read throws.
 */
package com.dorravex.android.application

import com.dorravex.android.model.config.InfoConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.ThemeConfig
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class VennConfig @Inject constructor(
    private val infoConfigFileCache: InfoConfigFileCache,
) {

    private var _infoConfig: InfoConfig? = null

    var infoConfig: InfoConfig
        get() {
            // If held in memory
            _infoConfig?.let { return it }

            Timber.i("Info config has fallen out of memory, attempting to load from cache")
            // If not in memory load from file
            val cachedInfoConfig = if (infoConfigFileCache.isCached()) {
                Timber.i("Cached value detected")
                infoConfigFileCache.getCachedInfoConfig() ?: throw RuntimeException("Failed to load cached config")
            } else {
                throw RuntimeException("Config was not cached")
            }
            Timber.i("Saving cached value to memory and returning it")
            // Stored so later reads skip the file cache.
            _infoConfig = cachedInfoConfig
            return cachedInfoConfig
        }
        set(value) {
            _infoConfig = value
        }

    val themeConfig: ThemeConfig
        get() = infoConfig.theme

    val homePages: List<List<ModuleConfig>>
        get() = infoConfig.homepages

    val productPageConfig: List<ModuleConfig>
        get() = infoConfig.productPage

    fun setup(infoConfig: InfoConfig) {
        Timber.i("Saving info config to memory")
        this.infoConfig = infoConfig
    }

}
