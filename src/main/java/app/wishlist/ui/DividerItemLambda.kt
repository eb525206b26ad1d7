package app.wishlist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lazy list item that draws only vertical space of heightDp dp; a height of zero gives an empty
 * item.
 */
class DividerItemLambda(val heightDp: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
		if ((changed and 81) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			Spacer(
				Modifier.height(heightDp.dp),
				composer,
				0
			)
		}
	}
}
