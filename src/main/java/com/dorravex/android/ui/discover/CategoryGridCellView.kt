/*
 * Shows one category as an image cell in a grid and opens that category when the picture is
 * tapped. The init block inflates the cell layout, wraps it in a binding and installs the click
 * handler once. Callers then call bindCategory for each category to show; it stores the category
 * in the field the click handler reads, so a tap before any bind does nothing.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.AppNavigator
import app.discover.HiltCategoryGridCellViewBase
import coil.load
import logging.Logger
import app.model.Category
import app.product.card.ViewUtils
import app.signup.ComposeContainerBinding
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoryGridCellView(context: Context, attributeSet: AttributeSet?) :
    HiltCategoryGridCellViewBase(context, attributeSet, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppNavigator

    var category: Category? = null
    var subChild: Boolean = false
    private lateinit var binding: ComposeContainerBinding

    init {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_category_grid_cell, this, false)
        addView(view)
        // The image view is required, so inflation stops with a NullPointerException naming the
        // missing resource instead of producing a cell without a picture.
        val imageView = ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
            )
        val rootLayout = view as ConstraintLayout
        binding = ComposeContainerBinding(rootLayout, imageView, rootLayout)

        // Only the picture is clickable, and it reads category at tap time, so rebinding changes
        // the target without installing a new listener.
        imageView.setOnClickListener {
            category?.let {
                setOnClickLogic(it)
            }

        }
    }

    /** Opens the cell's category. */
    private fun setOnClickLogic(category: Category) {
        router.openLink(category.id, category.name)
    }

    fun bindCategory(category: Category?, subChild: Boolean) {
        if (category == null) {
            // INVISIBLE rather than GONE keeps the cell's space in the layout, so an empty slot
            // still takes up room.
            binding.frameContainer.visibility = View.INVISIBLE
            return
        } else {
            binding.frameContainer.visibility = View.VISIBLE
        }

        this.category = category
        this.subChild = subChild

        category.image?.let {

            // The tag holds the last URL requested for this ImageView. An equal URL skips the
            // request, so rebinding the same category does not reload it. A null image clears both
            // the tag and the shown picture.
            if (binding.bottomView.tag != it.url) {
                Logger.log("Binding category image for ${category.name} - ${it.url}")
                // Enqueue the image request for the category image
                (binding.bottomView as ImageView).load(it.url) { size(300) }
            }
            binding.bottomView.tag = it.url
        } ?: run {
            (binding.bottomView as ImageView).load(null as String?)
            binding.bottomView.tag = null
        }
    }
}
