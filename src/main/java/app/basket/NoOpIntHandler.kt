/*
 * A quantity callback that does nothing with the value it receives.
 */
package app.basket

val NoOpIntHandler: (Int) -> Unit = {}
