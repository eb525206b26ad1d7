/*
 * Toolbar variants: with a basket, without one, or no toolbar.
 */
package com.dorravex.android.ui.account

enum class ToolbarStyle {
    WithBasket,
    WithoutBasket,
    NoToolbar,
}
