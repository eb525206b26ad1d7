package app.account

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.tapcart.app.id_QaPyGxehK5.R
import logging.Logger2

/** Shows [message] briefly over the screen. */
internal fun Fragment.showMessage(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

/** Logs a failed request and tells the person that it failed. */
internal fun Fragment.logAndHandleError(error: Throwable) {
    Logger2.logError(error)
    AlertDialog.Builder(requireContext()).setTitle(R.string.error).setMessage(R.string.generic_error_occurred)
        .setPositiveButton(android.R.string.ok, null).show()
}
