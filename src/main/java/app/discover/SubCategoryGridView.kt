/*
 * A custom view that inflates a layout of three column layouts into itself and binds them when it
 * is constructed. The binding fails fast with the missing column's resource name, so the layout
 * must contain all three column ids.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.crypto.ModuleVisibility
import app.calendar.AppNavigator
import app.signup.ViewSubCategoryGridBinding
import app.product.card.ViewUtils

import co.tapcart.app.id_QaPyGxehK5.R

import javax.inject.Inject

class SubCategoryGridView(
    context: Context
) : HiltViewBase(context, null, 0, 0), ModuleVisibility {

    private lateinit var binding: ViewSubCategoryGridBinding
    @Inject
    lateinit var router: AppNavigator

    init {
        // Inflated without attaching and then added explicitly, so the layout root becomes a child
        // of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_sub_category_grid, this, false)
        addView(view)
        // Every column is required; the first missing one is reported by its resource name.
        binding = run {
            var missingId = R.id.column1Layout
            val column1Layout = ViewUtils.findChildViewById(R.id.column1Layout, view) as LinearLayout?
            if (column1Layout != null) {
                missingId = R.id.column2Layout
                val column2Layout = ViewUtils.findChildViewById(R.id.column2Layout, view) as LinearLayout?
                if (column2Layout != null) {
                    missingId = R.id.column3Layout
                    val column3Layout = ViewUtils.findChildViewById(R.id.column3Layout, view) as LinearLayout?
                    if (column3Layout != null) {
                        // The root must be a LinearLayout, and it fills two slots of the binding,
                        // both as root and as a further field.
                        val rootLayout = view as LinearLayout
                        return@run ViewSubCategoryGridBinding(rootLayout, column1Layout, column2Layout, column3Layout, rootLayout, 0)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
