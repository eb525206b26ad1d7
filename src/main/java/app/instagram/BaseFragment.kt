package app.instagram

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Hilt base of InstagramFeedFragment: injects it through the activity's fragment component on
 * first attach, and gives it the screen name under the name it uses.
 */
abstract class BaseFragment : app.crypto.BaseFragment() {

    private var injected = false

    abstract fun screenName(): String

    override fun getScreenName(): String = screenName()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as InstagramFeedFragment_GeneratedInjector)
                .injectInstagramFeedFragment(this as InstagramFeedFragment)
        }
    }
}
