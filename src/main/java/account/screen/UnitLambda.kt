/*
 * Shared no-argument lambda that does nothing when invoked, returning Unit.
 */
package account.screen

val UnitLambda: () -> Unit = {}
