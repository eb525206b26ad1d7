/*
 * Registers listener callbacks per path and sets a nullable index; all of these can throw
 * IOException, and Listener can be written as a lambda.
 */
package app.ui.state

import java.io.IOException

interface Subscriber {
    @Throws(IOException::class)
    fun subscribe(path: String, listener: (Listener) -> Unit)

    @Throws(IOException::class)
    fun setIndex(index: Int?)

    fun interface Listener {
        @Throws(IOException::class)
        fun onValue(value: String)
    }
}
