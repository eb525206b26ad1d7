/*
 * Builds Coil's image disk cache in an image_cache folder under the app's cache directory, with
 * Coil sizing it at 8 percent.
 */
package com.dorravex.android.application

import coil.disk.DiskCache

class DiskCacheFactory(
    private val application: MainApplication,
) : () -> DiskCache {
    override fun invoke(): DiskCache {
        return DiskCache.Builder()
            .directory(application.cacheDir.resolve("image_cache"))
            .maxSizePercent(0.08)
            .build()
    }
}
