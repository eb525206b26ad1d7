package app.module.view

import android.content.Context
import android.view.View
import app.hilt.base.OutfitPickerView
import app.preferences.ScreenType
import com.dorravex.model.config.ModuleConfig
import product.Product

/**
 * Interface for creating module views.
 */
interface ModuleViewFactory {
    /**
     * Creates a configured view for the given module configuration.
     *
     * @param moduleConfig The module configuration containing module type and data
     * @param context Android context for inflating views
     * @param screenType The screen type for tracking
     * @param shouldTrack Whether to include tracking functionality
     * @return Configured view for the module
     */
    fun createView(
        moduleConfig: ModuleConfig,
        context: Context,
        screenType: ScreenType = ScreenType.NONE,
        shouldTrack: Boolean = true
    ): View

    /**
     * Creates a bar view for the given product.
     *
     * @param context Android context for inflating view
     * @param product The product to display bar for
     * @return Configured OutfitPickerView instance
     */
    fun createBar(context: Context, product: Product): OutfitPickerView
}
