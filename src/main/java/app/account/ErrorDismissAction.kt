package app.account

import android.content.DialogInterface

class ErrorDismissAction (
  val dialog: DialogInterface,
  val fragment: SettingsFragment,
) : Function1<Throwable, Unit> {
  /**
   * The throwable is ignored. Any error closes the dialog and refreshes the router.
   */
  override fun invoke(it: Throwable) {
    dialog.dismiss()
    fragment.router.onRefresh()
  }
}
