/*
 * Four toolbar presentations a screen can pick; the enum only names them.
 */
package app.crypto

enum class ToolbarStyle {

    SearchBar,
    BackButtonLowercaseTitle,
    UppercaseTitle,
    NoActionBar,
}
