/*
 * Four fixed toolbar style constants, with no behaviour of their own.
 */
package app.account

enum class ToolbarStyle {
    WithBasket, WithoutBasket, NoToolbar, BackButton
}
