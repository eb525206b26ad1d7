/*
 * Callable action that calls navigateBack on the given activity's router when invoked.
 */
package app.calendar

import com.dorravex.android.ui.MainActivity

internal class MainActivityOpenAction(
  private val activity: MainActivity
) : Function0<Unit> {
  override operator fun invoke() {
    activity.router.navigateBack()
  }
}
