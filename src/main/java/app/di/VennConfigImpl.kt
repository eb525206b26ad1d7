/*
 * Serves the store's InfoConfig from memory and, when memory is empty, decodes the cached
 * infoConfig.json instead. Every derived setting reads through info. The same file is also decoded
 * as a StoreInfo for analytics and walked raw by getImageJobs to preload images.
 */
package app.di

import app.shared.image.JsonSettings
import app.store.StoreInfo
import app.venn.core.VennConfig
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import kotlinx.coroutines.Job
import kotlinx.serialization.decodeFromString
import logging.Logger2
import org.json.JSONObject

class VennConfigImpl(
    private val cacheStore: InfoConfigCache,
) : VennConfig {
    private var cachedConfig: StoreInfo? = null
    private var infoConfig: InfoConfig? = null

    /**
     * True once a config is in memory or the cache file exists, even before that file has been
     * decoded.
     */
    override val isDemoMode: Boolean
        get() = infoConfig != null || cacheStore.hasCachedConfig

    override var info: InfoConfig
        get() {
            if (infoConfig != null) {
                return infoConfig!!
            }

            Logger2.e("Info config has fallen out of memory, attempting to load from cache")

            // With neither a config in memory nor a cache file, reading info throws, and so do
            // theme2, modules, moduleGroups, isRtl and isDebug.
            if (cacheStore.hasCachedConfig) {
                Logger2.e("Cached value detected")
                val cachedValue = cacheStore.cachedConfig
                val cachedInfoConfig = JsonSettings.json.decodeFromString<InfoConfig>(cachedValue)

                Logger2.e("Saving cached value to memory and returning it")
                infoConfig = cachedInfoConfig

                return infoConfig!!
            }

            throw RuntimeException("Config was not cached")
        }
        set(value) {
            Logger2.e("Saving info config to memory")
            infoConfig = value
        }

    override val analytics: StoreInfo
        get() {
            // Decoded from the cache file once and then kept, because reset does not clear it.
            // With no file and nothing decoded yet, the return below throws.
            if (cachedConfig == null && cacheStore.hasCachedConfig) {
                Logger2.e("Cached value detected")
                val cachedValue = cacheStore.cachedConfig
                cachedConfig = JsonSettings.json.decodeFromString(cachedValue)
            }

            return cachedConfig!!
        }

    override val theme2: ThemeConfig
        get() = info.theme


    override val modules: List<ModuleConfig>
        get() = info.productPage

    override val moduleGroups: List<List<ModuleConfig>>
        get() = info.homepages

    override fun reset() {
        infoConfig = null
    }

    override val isRtl: Boolean
        get() {
            val infoConfig = info
            // Any value other than exactly "v1", including a missing key, gives true.
            return infoConfig.screenConfigurations["productList"] != "v1"
        }

    suspend fun getImageJobs(activity: MainActivity): List<Job> {

        // Reads the file directly rather than the in-memory config, so this throws if nothing has
        // been cached.
        val map = JSONObject(cacheStore.cachedConfig)

        val jobs = mutableListOf<Job>()
        tryParsingJSONObject(activity, jobs, map)

        Logger2.log("FOUND ${jobs.size} images")
        return jobs
    }

    override val isDebug: Boolean
        get() = info.productCellStyle != "plp"

}
