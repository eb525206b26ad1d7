/*
 * The choice between height and width as the dimension to match.
 */
package com.dorravex.android.ui.common

enum class MatchDirection {
    height,
    width
}
