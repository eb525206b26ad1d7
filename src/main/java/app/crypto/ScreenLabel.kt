/*
 * A fixed set of screen labels. Each constant's label string is identical to the constant's own
 * name.
 */
package app.crypto

enum class ScreenLabel(val label: String) {

    Blog("Blog"),
    Basket("Basket"),
    Category("Category"),
    Product("Product"),
    Concierge("Concierge"),
    Profile("Profile"),
    Appointments("Appointments"),
    Occasions("Occasions"),
    SubscriptionManagement("SubscriptionManagement"),
    Calendar("Calendar"),

}
