/*
 * Supplies Coil's in-memory image cache and lets Coil size it at 30 percent of the memory it
 * computes for the app.
 */
package com.dorravex.android.application

import coil.memory.MemoryCache

class MemoryCacheFactory(
    private val application: MainApplication,
) : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(application)
            .maxSizePercent(0.30)
            .build()
    }
}
