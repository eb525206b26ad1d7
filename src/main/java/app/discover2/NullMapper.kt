/*
 * A single shared mapper that turns any item, including null, into null.
 */
package app.discover2

object NullMapper : (Any?)->Any? {
    override fun invoke(item: Any?): Any? = null

}
