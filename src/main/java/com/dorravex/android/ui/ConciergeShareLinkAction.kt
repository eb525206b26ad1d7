package com.dorravex.android.ui

import android.content.Intent
import app.storeinfo.LinkConfig
import utils.ComposeUtils

/**
 * A click callback that returns the encoded share link to the caller under the extra "LINK_EXTRA"
 * with result code 1338, then closes with the exit transition.
 */
class ConciergeShareLinkAction(
    private val shareLink: LinkConfig,
    private val activity: ConciergeActivity,
) : () -> Unit {
    override fun invoke() {
        try {
            val intent = Intent().apply {
                putExtra("LINK_EXTRA", ComposeUtils.encodeLink(shareLink))
            }
            activity.setResult(1338, intent)
            activity.finishAfterTransition()
        } catch (e: Exception) {
            activity.finishAfterTransition()
        }
    }
}
