/*
 * Inflates a blog page layout into a module view, then styles its title and sub-button from a
 * module config's attributes.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import app.calendar.FontProvider
import app.color.bindColor
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewBlogPageBinding
import com.dorravex.model.config.ModuleConfig

class BlogPageView(
    context: Context
) : BaseModuleView(context, null, 0, 0, 0) {

    lateinit var typefaces: FontProvider

    private val binding: ViewBlogPageBinding

    init {
        binding = ViewBlogPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Null title attributes leave the inflated defaults in place; the sub-button is set up from
     * the config on every call.
     */
    fun setup(moduleConfig: ModuleConfig) {
        val attrs = moduleConfig.attributes
        attrs.titleCapitalised?.let { binding.titleTextView.isAllCaps = it }
        attrs.titleFontSize?.let { binding.titleTextView.setTextSize(it.toFloat()) }
        attrs.titleFontColor?.let { it.bindColor(binding.titleTextView) }
        binding.styledButton.setupSubButton(moduleConfig)
    }
}
