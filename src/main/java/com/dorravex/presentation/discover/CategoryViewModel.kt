/*
 * Builds the category tree once, at construction, and publishes it through LiveData that starts as
 * an empty list. The tree is computed on one dispatcher and assigned on another. categoriesState
 * is the same LiveData object under a second name.
 */
package com.dorravex.presentation.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Category
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import discover.buildCategoryTree
import discover.buildCategoryTreeFromShopMenu
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryViewModel(
    private val vennConfig: VennConfig,
    dispatcherProvider: ReactiveSources
) : androidx.lifecycle.ViewModel() {

    val categories = MutableLiveData<List<Category>>(emptyList())

    val categoriesState: MutableLiveData<List<Category>> = categories

    init {
        viewModelScope.launch(dispatcherProvider.errorStream) {
            // Setting value directly, rather than posting it, requires errorStream to run on the
            // main thread.
            categories.value = withContext(dispatcherProvider.eventStream) {
                // The shop menu takes precedence over the category menu when it is configured
                if (vennConfig.info.shopMenu.isNotEmpty()) {
                    buildCategoryTreeFromShopMenu(vennConfig, vennConfig.info.shopMenu)
                } else {
                    buildCategoryTree(vennConfig, vennConfig.info.categoryMenu)
                }
            }
        }
    }
}
