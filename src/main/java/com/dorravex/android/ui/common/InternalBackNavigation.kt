/*
 * Lets a component say whether it has its own back step, and take it.
 */
package com.dorravex.android.ui.common

interface InternalBackNavigation {
    fun canGoBack(): Boolean
    fun goBack()
}
