package category

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.disposables.CompositeDisposable

/**
 * Hilt base of CategoryProductsFragment: injects it through the activity's fragment component on
 * first attach, and gives its page the names it uses for the screen name and the view's
 * subscriptions.
 */
abstract class BaseFragment : app.crypto.BaseFragment() {

    private var injected = false

    abstract fun screenName(): String

    override fun getScreenName(): String = screenName()

    /** The subscriptions that end with the view (set up in onViewCreated). */
    fun dispose(): CompositeDisposable = createDestroyDisposable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as CategoryProductsFragment_GeneratedInjector)
                .injectCategoryProductsFragment(this as CategoryProductsFragment)
        }
    }
}
