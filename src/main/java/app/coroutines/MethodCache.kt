/*
 * Holds a mutable, process-wide slot for three optional reflected methods, with EMPTY as the
 * all-null holder.
 */
package app.coroutines

import java.lang.reflect.Method

object MethodCache {

    val EMPTY = MethodHolder(null, null, null)

    var cache: MethodHolder? = null

    class MethodHolder(
        val getStackTraceElementMethod: Method?,
        val getClassNameMethod: Method?,
        val getModuleNameMethod: Method?
    )
}
