package app.login

/** What the login screen opens on; the navigators hand it to LoginFragment in its arguments. */
enum class LoginMode {
    Login
}
