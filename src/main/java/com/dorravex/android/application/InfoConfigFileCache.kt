/*
 * Stores the info config as JSON in one private file in the app's internal storage, using a single
 * Moshi adapter to both read and write it. isCached checks that the file exists, and each save
 * replaces its whole contents.
 */
package com.dorravex.android.application

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dorravex.android.model.config.InfoConfig
import java.io.IOException
import javax.inject.Inject

class InfoConfigFileCache @Inject constructor(
    private val context: Context,
    private val moshi: Moshi
) {

    private val filename = "infoConfig.json"
    private val jsonAdapter: JsonAdapter<InfoConfig> = moshi.adapter(InfoConfig::class.java)

    fun isCached() = context.fileList().contains(filename)

    fun clearCache() = context.deleteFile(filename)

    @Throws(IOException::class)
    fun getCachedInfoConfig(): InfoConfig? {
         // Throws FileNotFoundException when the file is missing. The reader is closed before
         // parsing starts.
         return context.openFileInput(filename).bufferedReader().use {
             it.readText()
         }.let {
             // Moshi can return null here, for example when the file holds JSON null.
             jsonAdapter.fromJson(it)
         }
    }

    @Throws(IOException::class)
    fun saveInfoConfig(infoConfig: InfoConfig) {
        jsonAdapter.toJson(infoConfig).also { infoConfigJsonString ->
            context.openFileOutput(filename, Context.MODE_PRIVATE).use {
                it.write(infoConfigJsonString.toByteArray())
            }
        }
    }

}
