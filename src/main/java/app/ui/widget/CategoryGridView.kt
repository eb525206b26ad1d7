/*
 * Shows a module with two category columns, which are inflated and bound once at construction.
 * When the module opens, it applies the configured background colour and subscribes to the
 * configured categories through categoriesService, which must be assigned before then. The
 * subscription is held in disposables, which is disposed when the view is detached from the
 * window.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import binders.ModuleBinder
import domain.categories.CategoriesService
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import app.signup.FourGroupBinding
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product.card.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import logging.Logger2

class CategoryGridView(context: Context) : BaseModuleView(context, null, 0, 0, 4), ModuleVisibility {

    val disposables = CompositeDisposable()

    lateinit var categoriesService: CategoriesService

    lateinit var binding: FourGroupBinding

    init {
        val root = LayoutInflater
            .from(getContext())
            .inflate(R.layout.view_v_category_grid, this, false)

        // The layout is inflated with attachToRoot false, so the root is added to this view here.
        addView(root)

        val ids = intArrayOf(R.id.column1Layout, R.id.column2Layout)
        val views = ids.map { ViewBindings.findChildViewById<LinearLayout>(root, it) }

        // This is the index of the first column id with no matching child, or -1 when both columns
        // are found.
        val firstMissing = views.indexOfFirst { it == null }
        if (firstMissing != -1) {
            val missingId = ids[firstMissing]
            val resourceName = root.resources.getResourceName(missingId)
            // Failing here with the resource name identifies the missing column before the
            // non-null assertions below could fail.
            throw NullPointerException("Missing required view with ID: $resourceName")

        }

        binding = FourGroupBinding(
            root as LinearLayout,
            views.getOrNull(0)!!,
            views.getOrNull(1)!!,
            root,
            1
        )
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType
    ) {
        val attributes = moduleConfig.attributes

        val colorInt = attributes.backgroundColor?.color?.let { ViewUtils.parseColor(it) }

        // When no colour value is configured, the layout's existing background is left unchanged.
        if (colorInt != null) {
            (binding.rootGroup as LinearLayout).setBackgroundColor(colorInt)
        }

        val categoryIds = attributes.categoryPairIds

        val categories = ViewUtils.applySchedulers(categoriesService.getCategoriesByIds(categoryIds))
        // Errors are only logged; the subscription is added to disposables so that detaching the
        // view cancels it.
        categories.subscribe(ModuleBinder(3, this, moduleConfig, attributes)) { e -> Logger2.logError(e) }.addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
