/*
 * Callback that ends the held PodcastActivity through finishAfterTransition when invoked.
 */
package com.dorravex.android.ui

class FinishPodcastActivityAction(val activity: PodcastActivity) : () -> Unit {
    override fun invoke() {
        activity.finishAfterTransition()
    }
}
