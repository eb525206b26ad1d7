/*
 * Logs the data of a failed Coil image request as an error; CachedImage passes it as onError.
 */
package app.dropdown

import coil.compose.AsyncImagePainter
import logging.Logger2

internal object CachedImageCallback : Function1<AsyncImagePainter.State.Error, Unit> {
    override fun invoke(state: AsyncImagePainter.State.Error) {
        Logger2.error(state.result.request.data)
    }
}
