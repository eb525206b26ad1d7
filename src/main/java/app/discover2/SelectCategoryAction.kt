package app.discover2

import app.model.Category
import discover.OnTabSelectedCoroutine
import u0.e3_2

class SelectCategoryAction(
    private val fragment: ShopFragment,
    private val categories: e3_2<List<Category>>
) : (Category, Int) -> Unit {

    // Stores the chosen tab and loads the category in the view model's scope.
    override fun invoke(category: Category, tabIndex: Int) {
        val viewModel = fragment.requireDiscoverViewModel()
        // Throws if the category list has no value yet; the list is read once here and handed to
        // the coroutine.
        val categoryList = categories.value!!
        // The index is stored before the coroutine is launched.
        viewModel.selectedTabIndex = tabIndex
        jx.h_2.d(
            e6.a_2.X(viewModel),
            null,
            0,
            OnTabSelectedCoroutine(viewModel, category, categoryList, tabIndex, null),
            3
        )
    }
}
