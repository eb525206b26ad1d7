package app.ui.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns a function that yields the owner's ViewModelStore for delegating with by viewModels().
 */
fun Fragment.viewModelStoreProducer(onViewModelStoreOwner: () -> ViewModelStoreOwner) =
    { onViewModelStoreOwner().viewModelStore }
