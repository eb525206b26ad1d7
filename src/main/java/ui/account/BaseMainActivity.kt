package ui.account

/**
 * The main screen as the account screens see it: after a log-out they hand back to its login.
 */
interface BaseMainActivity {
    fun navigateToLogin(afterLogout: Boolean)
}
