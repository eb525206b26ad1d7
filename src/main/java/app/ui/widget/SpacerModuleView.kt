/*
 * Renders a configurable spacer in a modular product screen, with optional height and background
 * colour. It is shown or hidden by matching the current product against the module's conditions.
 * The product comes from a ModularProductViewViewModel taken from the hosting fragment when one is
 * found, and otherwise built from the activity. The ViewModel is resolved lazily, on the first
 * state read in onModuleOpened.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.crypto.ModuleVisibility
import app.databinding.ViewVSpacerBinding
import app.preferences.ScreenType
import app.product.card.ViewUtils
import app.product.conditions.matchesConditions
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.util.DimensionUtils
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VSpacer
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import presentation.product.state.ViewState

internal class SpacerModuleView(context: Context) :
    FrameLayout(context, null, 0, 0), ModuleVisibility {
    /**
     * Get the correct ViewModelProvider for this view, based on the Context/Activity
     */
    private val lazyViewModel: Lazy<ModularProductViewViewModel> = try {
        // findFragment throws IllegalStateException when no fragment is found for this view, which
        // sends resolution to the context-based branches below.
        FragmentManager.findFragment<Fragment>(this).viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Any context other than a Hilt fragment wrapper or an AppCompatActivity makes
        // construction fail with "Unknown context".
        when (val unwrappedContext = context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                // A Hilt fragment wrapper's base context must be an AppCompatActivity, or this
                // cast throws ClassCastException.
                val activity = unwrappedContext.baseContext as AppCompatActivity
                ViewModelLazy(
                    viewModelClass = ModularProductViewViewModel::class,
                    storeProducer = ActivityViewModelStoreFetcher(activity),
                    factoryProducer = ActivityDefaultFactorySupplier(activity),
                    extrasProducer = DefaultCreationExtrasProvider(activity)
                )
            }

            is AppCompatActivity -> ViewModelLazy(
                viewModelClass = ModularProductViewViewModel::class,
                storeProducer = ActivityViewModelStoreFetcher(unwrappedContext),
                factoryProducer = ActivityViewModelFactoryProvider(unwrappedContext),
                extrasProducer = ActivityCreationExtrasProvider2(unwrappedContext)
            )

            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Every read goes through the lazy, so the ViewModel is created or looked up only on first
     * access.
     */
    private val viewModel: ModularProductViewViewModel
        get() = lazyViewModel.value

    private val binding: ViewVSpacerBinding = ViewVSpacerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onVisible() {
        super.onVisible()
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        // Throws ClassCastException unless the module's attributes are a VSpacer.
        val attributes = moduleConfig.newAttributes as VSpacer

        // Height and colour are applied only when configured; an absent value leaves whatever the
        // spacer view already had.
        moduleConfig.height?.let {
            ViewUtils.setHeight(DimensionUtils.dpToPx(it.toInt()), binding.spacerView)
        }

        attributes.spacerBackgroundColor?.color?.let { color ->
            binding.spacerView.setBackgroundColor(ViewUtils.parseColor(color))
        }

        (viewModel.state.value as? ViewState.Ready)?.product?.product?.let { product ->
            // Visibility changes only when the state is Ready with a product. Otherwise the
            // previous value stays.
            binding.spacerView.visibility = if (product.matchesConditions(moduleConfig.productConditions)) {
                VISIBLE
            } else {
                GONE
            }
        }
    }
}
