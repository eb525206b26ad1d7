package navigation

/**
 * A screen holding a web view: its activity asks it to step back through the page history before
 * leaving.
 */
interface WebBackHandler {
    fun goBack()
    fun canGoBack(): Boolean
}
