/*
 * Callable action that, when invoked, navigates the given activity's router back.
 */
package app.calendar

import com.dorravex.android.ui.MainActivity

internal class MainActivityCloseAction(
  private val activity: MainActivity
) : Function0<Unit> {
  override operator fun invoke() {
    activity.router.navigateBack()
  }
}
