/*
 * Function object that returns null for any argument.
 */
package app.discover2

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?) = null
}
