/*
 * An image request builder callback that leaves the builder unchanged.
 */
package app.crypto

import coil.request.ImageRequest

object NoOpBuilderAction : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {}
}
