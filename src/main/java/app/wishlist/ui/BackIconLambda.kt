package app.wishlist.ui

import androidx.compose.runtime.Composer
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.tapcart.app.storefront.R

/**
 * Back icon: a left chevron tinted with tintColor, read as an ARGB int by Color.
 */
class BackIconLambda(val tintColor: Int) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			Icon(
				painterResource(R.drawable.ic_chevron_left, composer),
				null,
				null,
				Color(tintColor),
				composer,
				56,
				4
			)
		}
	}
}
