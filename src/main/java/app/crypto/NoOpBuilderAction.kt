package app.crypto

import p6.ImageRequest

/**
 * Stateless singleton that leaves the image request builder unchanged when invoked.
 */
object NoOpBuilderAction : (ImageRequest.ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequest.ImageRequestBuilder) {}
}
