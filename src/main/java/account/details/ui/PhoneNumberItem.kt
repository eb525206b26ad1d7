/*
 * Embeds a PhoneNumberView in a lazy list item through AndroidView at full width. The factory
 * returns the instance this item holds instead of building a new view, so the input stays on that
 * object.
 */
package account.details.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dorravex.android.ui.account.PhoneNumberView

internal class PhoneNumberItem(
    private val phoneNumberView: PhoneNumberView
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        AndroidView(
            factory = { phoneNumberView },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
