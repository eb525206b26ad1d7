package app.login

/**
 * How the login screen was opened. The navigators pass it as a number: 1 for the full-screen
 * login of LoginActivity, 2 for the login shown in the account tab.
 */
class LoginViewState {

    /** A full-screen login goes on to Home; a dialog login returns to the account screen. */
    enum class LoginScreenTypeId {
        FULL_SCREEN, DIALOG;

        companion object {
            fun of(screenType: Int): LoginScreenTypeId = if (screenType == 1) FULL_SCREEN else DIALOG
        }
    }
}
