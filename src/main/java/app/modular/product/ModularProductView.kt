package app.modular.product

import android.content.Context
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.dropdown.renderVenn
import app.preferences.ScreenType
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The view model comes from the hosting fragment when there is one, otherwise from the hosting
 * activity.
 */
class ModularProductView(
    context: Context
) : BaseCustomView(context, null, 0, 0, 7), ModuleVisibility {
    /**
     * Must be set before the Compose content first composes, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: BasketStore

    /**
     * The delegate is chosen once, at construction; viewModels returns a Lazy, so the ViewModel is
     * created on first read.
     */
    private val modularProductViewViewModel: ModularProductViewViewModel by try {
        FragmentManager.findFragment<Fragment>(this).viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Not hosted in a fragment: fall back to the hosting activity
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                // A ClassCastException is thrown here if the wrapped base context is not an
                // AppCompatActivity.
                val fragmentActivity =
                    ((context as ViewComponentManager.FragmentContextWrapper).baseContext) as AppCompatActivity
                fragmentActivity.viewModels<ModularProductViewViewModel>()
            }

            is AppCompatActivity -> {
                (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            }

            else -> throw IllegalStateException("Unknown context")
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        super.onModuleOpened(moduleConfig, screenOrigin)
        // Clearing first means reopening a module replaces the old ComposeView instead of stacking
        // another.
        removeAllViews()
        addView(
            ComposeView(context).apply {
                setContent {
                    renderVenn(vennConfig) {
                        ModuleThemeContent(moduleConfig, this@ModularProductView)
                    }
                }
            }
        )
    }
}
