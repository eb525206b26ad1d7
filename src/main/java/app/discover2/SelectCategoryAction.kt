/*
 * Serves as the (Category, Int) callback for category tabs, reading the fragment's discover view
 * model and the current category list on every call.
 */
package app.discover2

import app.model.Category
import discover.OnTabSelectedCoroutine
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelectCategoryAction(
    private val fragment: ShopFragment,
    private val categories: State<List<Category>>
) : (Category, Int) -> Unit {

    // Stores the chosen tab and loads the category in the view model's scope.
    override fun invoke(category: Category, tabIndex: Int) {
        val viewModel = fragment.requireDiscoverViewModel()
        val categoryList = categories.value!!
        // Set before the launch, so the index is already updated while the coroutine is still
        // pending.
        viewModel.selectedTabIndex = tabIndex
        viewModel.viewModelScope.launch { OnTabSelectedCoroutine(viewModel, category, categoryList, tabIndex)(this) }
    }
}
