/*
 * Reads the cached config JSON from the app-private file infoConfig.json and reports whether that
 * file exists.
 */
package app.di

import android.content.Context

class InfoConfigCache(val context: Context) {
    val fileName = "infoConfig.json"

    val cachedConfig: String
        get() = context.openFileInput(fileName).bufferedReader().use { it.readText() }

    val hasCachedConfig: Boolean
        get() = context.fileList().contains(fileName)
}
