/*
 * A single-method interceptor, plus one shared ImageLoaders instance held as DEFAULT.
 */
package app.net.body

import app.image.ImageLoaders

fun interface Interceptor {

    fun intercept(component: ActivityComponentBase, chain: InterceptChain): HttpRequest

    companion object {
        val DEFAULT: ImageLoaders = ImageLoaders()
    }
}
