/*
 * Function that ignores its argument and always returns null.
 */
package app.ui.widget

object NullInvoker : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
