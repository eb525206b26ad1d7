/*
 * Holder that inflates view_holder_category_row and passes each bind to the CategoryRowView inside
 * it, along with the category and the isSubChild flag. The row view is looked up once per holder,
 * not on every bind.
 */
package com.dorravex.android.ui.discover

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.model.Category
import com.dorravex.android.ui.common.util.inflate

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun inflate(viewGroup: ViewGroup): CategoryViewHolder {
            return CategoryViewHolder(viewGroup.inflate(R.layout.view_holder_category_row))
        }
    }

    private val categoryRowView: CategoryRowView = view.findViewById(R.id.categoryRowView)

    fun bind(category: Category, isSubChild: Boolean) {
        categoryRowView.bind(category, isSubChild)
    }
}
