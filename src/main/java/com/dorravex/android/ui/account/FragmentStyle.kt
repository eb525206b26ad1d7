/*
 * Named action bar presentations that a fragment can request.
 */
package com.dorravex.android.ui.account

enum class FragmentStyle {
    SearchBar,
    BackButtonLowercaseTitle,
    UppercaseTitle,
    NoActionBar
}
