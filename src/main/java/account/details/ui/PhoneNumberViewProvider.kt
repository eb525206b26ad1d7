package account.details.ui

import android.content.Context
import com.dorravex.android.ui.account.PhoneNumberView

/**
 * AndroidView factory that returns an existing PhoneNumberView.
 */
class PhoneNumberViewProvider(
    val view: PhoneNumberView
) : (Context) -> PhoneNumberView {
    /**
     * Ignores context and always returns the same view, so every factory call reuses one instance.
     */
    override fun invoke(context: Context): PhoneNumberView = view
}
