package app.home

import android.content.Context
import android.view.View
import com.dorravex.model.config.ModuleConfig

class ModuleViewFactory2(
    private val fragment: HomeFragment,
    private val config: ModuleConfig
): Function1<Context, View> {
    /**
     * Only Exception is caught, so one failing module shows blank instead of crashing. Errors
     * still propagate.
     */
    override fun invoke(context: Context): View {
        var view: View

        try { // Create module view using factory
            view = fragment.moduleFactory.createView(config, context)
        } catch (e: Exception) { // Fall back to an empty view if creation fails
            nz.a_2.c(e)
            view = View(context)
        }

        return view
    }
}
