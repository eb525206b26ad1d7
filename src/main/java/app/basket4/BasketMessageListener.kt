package app.basket4

/**
 * Receives basket feedback, each call with a title, message and link.
 */
interface BasketMessageListener {
    fun showMessage(title: String, message: String, link: String, isError: Boolean)
    fun showError(title: String, message: String, link: String)
}
