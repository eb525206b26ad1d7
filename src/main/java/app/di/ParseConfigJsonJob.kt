/*
 * Preloads, through Coil, every image referenced in a config JSON tree. tryParsingJSONObject
 * visits each key and tries to read its value as an ImageTheme and then as an ImageConfig. Each
 * read that succeeds launches a load job and adds it to the shared jobs list. The function then
 * recurses into nested objects and into arrays of objects. Every failed attempt is swallowed, so
 * values it does not recognize are skipped.
 */
package app.di

import android.content.Context
import app.shared.image.ImageConfig
import coil.ImageLoader
import coil.executeBlocking
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger2
import org.json.JSONObject
import theme.ImageTheme

// Walks the JSON tree recursively and starts a preload job for every image URL it finds.
suspend fun tryParsingJSONObject(context: Context, jobs: MutableList<Job>, jsonObject: JSONObject) {
// coroutineScope returns only after every preload launched here and in nested calls has finished,
// so callers receive jobs that have already completed.
coroutineScope {
val iterator = jsonObject.keys()
while (iterator.hasNext()) {
    var key = iterator.next()
    try {
        // The default Json rejects unknown keys, so only objects with no keys outside ImageTheme
        // decode here; a value that matches both classes gets two jobs.
        val obj = Json.decodeFromString<ImageTheme>(jsonObject.get(key).toString())
        val imageUrl = obj.url
        jobs.add(launch {
            // A null or empty URL still adds a job to the list, and that job ends at once.
            if (imageUrl.isNullOrEmpty()) {
                return@launch
            }

            val imageLoader = ImageLoader.Builder(context).build()
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        Logger2.log("FETCHING ${request.data} FROM ${result.dataSource.name}")
                    }
                })
                .build()

            // Runs the request synchronously inside the launched coroutine; only a successful load
            // is logged.
            imageLoader.executeBlocking(imageRequest)
        })
    } catch (e: Exception) {
    }

    try {
        val obj = Json.decodeFromString<ImageConfig>(jsonObject.get(key).toString())
        val imageUrl = obj.url
        jobs.add(launch {
            if (imageUrl.isNullOrEmpty()) {
                return@launch
            }

            val imageLoader = ImageLoader.Builder(context).build()
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        Logger2.log("FETCHING ${request.data} FROM ${result.dataSource.name}")
                    }
                })
                .build()

            imageLoader.executeBlocking(imageRequest)
        })
    } catch (e: Exception) {
    }

    try {
        val obj = jsonObject.getJSONObject(key)
        tryParsingJSONObject(context, jobs, obj)
    } catch (e: Exception) {
    }

    try {
        val array = jsonObject.getJSONArray(key)
        for (i in 0 until array.length()) {
            try {
                // Elements that are not JSON objects, including nested arrays, throw here and are
                // skipped.
                val obj = JSONObject(array[i].toString())
                tryParsingJSONObject(context, jobs, obj)
            } catch (e: Exception) {
            }
        }
    } catch (e: Exception) {
    }
}
}
}
