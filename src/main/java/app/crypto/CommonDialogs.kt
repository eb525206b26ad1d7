package app.crypto

/**
 * The messages an activity shows about adding to the basket (app.basket2.BasketMessages).
 */
interface CommonDialogs {
    fun showSelectionRequired()
    fun showAddedToBasket()
    fun showAlreadyPurchased()
    fun showLowInStock()
    fun showSoldOut()
    fun showLoginRequired()
    fun showNoSubscribeSelected()
}
