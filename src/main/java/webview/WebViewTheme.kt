/*
 * BaseTheme subtype with an optional navigation bar theme, which defaults to null; SerialName
 * fixes the type name used when it is serialized.
 */
package webview

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme

@Serializable
@SerialName("com.dorravex.library.theme.webview.WebViewTheme")
data class WebViewTheme(
	val navigationBar: NavigationBarTheme? = null
) : BaseTheme() {
	companion object
}
