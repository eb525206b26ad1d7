/*
 * Suspending action passing the stored language tag to appConfigStore.forceSwitchToCloneStore on
 * invocation.
 */
package app.calendar

import com.dorravex.android.ui.MainActivity

internal class NavigationItemSelectedCoroutine(
  private val activity: MainActivity,
  private val languageTag: String
) {
  suspend operator fun invoke() {
    activity.appConfigStore.forceSwitchToCloneStore(languageTag)
  }
}
