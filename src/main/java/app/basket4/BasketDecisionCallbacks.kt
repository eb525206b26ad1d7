/*
 * A callback pair for reporting whether the user accepted or declined.
 */
package app.basket4

interface BasketDecisionCallbacks {
    fun onAccept()
    fun onDecline()
}
