/*
 * Feeds a list of categories to a RecyclerView and binds each row with the shared module config
 * and an optional recycler width. setCategories replaces the list and the config together and
 * refreshes every row. setRecyclerViewWidth only stores the width, so it takes effect on the next
 * bind; call it before setCategories if the first rows are to use it.
 */
package com.dorravex.android.ui.common.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.ModuleConfig
import timber.log.Timber

class CategoryCellAdapter : RecyclerView.Adapter<CategoryCellViewHolder>() {

    private var moduleConfig: ModuleConfig? = null
    private var recyclerViewWidth: Int? = null
    private var categories: List<Category> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryCellViewHolder {
        return CategoryCellViewHolder.inflate(parent)
    }

    override fun getItemCount(): Int {
        return categories.count()
    }

    override fun onBindViewHolder(holder: CategoryCellViewHolder, position: Int) {
        val category = categories[position]

        val currentModuleConfig = moduleConfig

        // moduleConfig is set together with the list, so with the empty initial list this branch
        // is not normally reached. If it is, the error is logged and the holder keeps its previous
        // content.
        if (currentModuleConfig == null) {
            Timber.e(RuntimeException("Moduleconfig was null for CategoryCellAdapter"))
            return
        }

        holder.bind(category, currentModuleConfig, recyclerViewWidth)
    }

    fun setCategories(categories: List<Category>, moduleConfig: ModuleConfig) {
        this.categories = categories
        this.moduleConfig = moduleConfig
        notifyDataSetChanged()
    }

    fun setRecyclerViewWidth(recyclerViewWidth: Int) {
        this.recyclerViewWidth = recyclerViewWidth
    }
}
