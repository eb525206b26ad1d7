package app.ui.widget

import android.content.Context

/**
 * The module view that ComponentFrameLayout injects under classId 15 (its injector takes no
 * argument). Nothing in the app creates it and no module type names it, so it has no content.
 */
class ProductInfoView(context: Context) : BaseModuleView(context, null, 0, 0, 15)
