package app.ui.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns a function that yields the ViewModel factory for delegating with by viewModels().
 *
 * If the owner does not implement HasDefaultViewModelProviderFactory,
 * the factory defaults to this Fragment's own factory.
 */
fun Fragment.viewModelProviderFactory(onViewModelStoreOwner: () -> ViewModelStoreOwner) =
    {
        with(onViewModelStoreOwner()) {
            (if (this is HasDefaultViewModelProviderFactory) {
                // Inside with(), this resolves on the owner returned by the lambda.
                defaultViewModelProviderFactory
            } else {
                // Null falls to the elvis, where defaultViewModelProviderFactory resolves to this
                // Fragment's factory.
                null
            })
                ?: defaultViewModelProviderFactory
        }
    }
