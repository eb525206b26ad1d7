package app.account

import android.content.DialogInterface

class ErrorDismissAction (
  val dialog: DialogInterface,
  val fragment: SettingsFragment,
) : Function1<Throwable?, Unit> {
  /**
   * Runs when the switch ends, with or without an error: the dialog closes and the router restarts
   * the app.
   */
  override fun invoke(it: Throwable?) {
    dialog.dismiss()
    fragment.router.onRefresh()
  }
}
