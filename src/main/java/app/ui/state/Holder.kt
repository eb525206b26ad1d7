/*
 * Wraps a function that takes a Subscriber.Listener, the same shape subscribe expects as its
 * listener argument.
 */
package app.ui.state

class Holder(@JvmField val block: (Subscriber.Listener) -> Unit)
