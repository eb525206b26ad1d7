/*
 * Extension functions show a titled alert with a single OK button that dismisses the dialog and
 * then runs an optional action.
 */
package com.dorravex.android.ui.common.widget

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.showOkDialog(@StringRes titleId: Int, @StringRes messageId: Int) {
    // Does nothing when the fragment has no activity, and never passes an action.
    activity?.showOkDialog(titleId, messageId)
}

fun Activity.showOkDialog(@StringRes titleId: Int, @StringRes messageId: Int, action: () -> Unit = {}) {
    AlertDialog.Builder(this)
        .setTitle(titleId)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            action.invoke()
        }
        .show()
}
