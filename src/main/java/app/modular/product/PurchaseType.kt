/*
 * Lists the three purchase kinds: NONE, SUBSCRIPTION and ONETIME.
 */
package app.modular.product

enum class PurchaseType {
    NONE, SUBSCRIPTION, ONETIME
}
