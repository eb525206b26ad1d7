package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import binders.ModuleBinder
import domain.categories.CategoriesService
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import app.signup.FourGroupBinding
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product.card.ViewUtils

class CategoryGridView(context: Context) : BaseModuleView(context, null, 0, 0, 4), ModuleVisibility {

    val disposables = jt.a_2(0)

    lateinit var categoriesService: CategoriesService

    lateinit var binding: FourGroupBinding

    init {
        // Inflated with attachToRoot false, so the root is attached by the addView call below.
        val root = LayoutInflater
            .from(getContext())
            .inflate(R.layout.view_v_category_grid, this, false)

        addView(root)

        // Both column layouts are required; the first missing one stops construction with its
        // resource name in the message.
        val ids = intArrayOf(R.id.column1Layout, R.id.column2Layout)
        val views = ids.map { br.g_2.Z(it, root) as LinearLayout? }

        val firstMissing = views.indexOfFirst { it == null }
        if (firstMissing != -1) {
            val missingId = ids[firstMissing]
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")

        }

        // The non-null assertions hold because a missing column has already thrown above.
        binding = FourGroupBinding(
            root = root as LinearLayout,
            first = views.getOrNull(0)!!,
            second = views.getOrNull(1)!!,
            bind = root,
            1
        )
    }

    override fun setup(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType
    ) {
        val attributes = moduleConfig.attributes

        // The background is set only when a color is configured; otherwise the layout keeps its
        // own.
        val colorInt = attributes.backgroundColor?.color?.let { androidx.fragment.app.p_2.b(it) }

        if (colorInt != null) {
            (binding.container as LinearLayout).setBackgroundColor(colorInt)
        }

        val categoryIds = attributes.categoryPairIds

        val categories = ViewUtils.applySchedulers(categoriesService.fetchCategories(categoryIds))
        // Category results go to ModuleBinder, while fetch errors go to the separate error lambda.
        val observer = pt.f_2(ModuleBinder(3, this, moduleConfig, attributes)) { e -> nz.a_2.c(e) }
        categories.a(observer)
        e3.b.e(observer, disposables)
    }

    override fun onDetachedFromWindow() {
        disposables.d()
        super.onDetachedFromWindow()
    }
}
