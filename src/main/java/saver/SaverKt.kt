/*
 * Builds saver wrappers from lambdas; the default passes values through unchanged both ways.
 */
package saver

import saver.o_2

internal val DefaultSaver = Saver(
    save = { it },
    restore = { it }
)

internal fun Saver(
    save: o_2.(original: Any?) -> Any?,
    restore: (saved: Any) -> Any?
): SaverWrapper {
    return SaverWrapper(save, restore)
}
