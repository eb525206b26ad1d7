/*
 * Declares one binding step to a Subscriber that may throw IOException; INITIAL_VALUE is 0.
 */
package app.ui.state

import java.io.IOException

interface Binder9 {
    companion object {
        const val INITIAL_VALUE = 0
    }

    @Throws(IOException::class)
    fun bindTo(binder: Subscriber)
}
