/*
 * A predicate over any receiver that always answers false.
 */
package app.nullability

object AlwaysFalse : Function1<Any, Boolean> {
  override fun invoke(receiver: Any): Boolean = false
}
