/*
 * Starts image loads in the caller's scope through the activity's launchAsync. It loads each
 * configured navigation-bar logo, plus the default and selected icon of every tab bar item.
 */
package app.calendar

import com.dorravex.android.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

class CacheImagesCoroutine(private val activity: SplashActivity) {
  suspend fun run(scope: CoroutineScope): List<Any?> {
    val vennConfig = activity.vennConfig
    val navDeferred =
      vennConfig.theme2.homepageTheme?.navigationBar?.navLogos
        ?.map { navLogoConfig ->
          activity.launchAsync(scope = scope, imageUrl = navLogoConfig.url)
        } ?: emptyList()

    val vennTabBarItems = vennConfig.info.vennTabBarItems
    val tabDeferred = vennTabBarItems?.flatMap { tabBarItem ->
        listOf(
          activity.launchAsync(scope = scope, imageUrl = tabBarItem.iconImages?.defaultImageUrl),
          activity.launchAsync(scope = scope, imageUrl = tabBarItem.iconImages?.selectedImageUrl)
        )
      }

    // Only the tab icon jobs are awaited here; the logo results are returned unawaited, and with
    // no tab items there is nothing to wait for.
    return navDeferred + tabDeferred?.joinAll()
  }
}
