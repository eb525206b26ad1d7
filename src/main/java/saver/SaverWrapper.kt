/*
 * Holds save and restore lambdas; the overridden a simply delegates to save.
 */
package saver

import saver.l_2
import saver.o_2

internal class SaverWrapper(
    val save: o_2.(value: Any?) -> Any?,
    val restore: (value: Any) -> Any?
) : l_2<Any?, Any> {
    override fun o_2.a(value: Any?): Any? = save(value)
}
