package dialogs

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Shows a title and a message with one OK button that closes the dialog. */
fun infoDialog(activity: Activity, @StringRes titleId: Int, @StringRes messageId: Int) {
    AlertDialog.Builder(activity)
        .setTitle(titleId)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
