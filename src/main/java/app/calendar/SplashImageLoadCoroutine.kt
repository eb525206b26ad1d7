/*
 * Loads one image URL with a newly built Coil ImageLoader tied to the splash activity and logs
 * where the image came from on success. Start, cancel and error callbacks do nothing.
 */
package app.calendar

import com.dorravex.android.ui.SplashActivity
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import logging.Logger2
import app.shared.util.AppEnumLabels
import kotlinx.coroutines.runBlocking

class SplashImageLoadCoroutine(private val splash: SplashActivity, private val imageUrl: String)   {
    fun invokeSuspend() {
        val loader = ImageLoader.Builder(splash).build()
        val request = ImageRequest.Builder(splash)
            .data(imageUrl)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {

                }

                override fun onCancel(request: ImageRequest) {

                }

                override fun onError(request: ImageRequest, result: ErrorResult) {

                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    val source = result.dataSource
                    // The data source's ordinal plus one is passed to cacheLocationName, so the
                    // first DataSource constant maps to 1.
                    val type = AppEnumLabels.cacheLocationName(source.ordinal + 1)
                    Logger2.log("FETCHING ${request.data} FROM $type")
                }

            })
            .build()

        // runBlocking waits for execute to return, so invokeSuspend returns only after the request
        // has succeeded, failed or been cancelled.
        runBlocking {
            loader.execute(request)
        }
    }
}
