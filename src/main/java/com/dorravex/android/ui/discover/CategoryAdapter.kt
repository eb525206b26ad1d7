/*
 * A plain RecyclerView adapter that shows a list of Category rows. Each row is bound through
 * CategoryViewHolder with the isSubChild flag fixed when the adapter is constructed.
 */
package com.dorravex.android.ui.discover

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Category

class CategoryAdapter(private val isSubChild: Boolean) : RecyclerView.Adapter<CategoryViewHolder>() {

    private var categories: List<Category> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder.inflate(parent)

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], isSubChild)
    }

    /**
     * Stores the given list as is and redraws every row through notifyDataSetChanged, with no
     * diffing of old and new items.
     */
    fun setCategories(categories: List<Category>) {
        this.categories = categories
        notifyDataSetChanged()
    }
}
