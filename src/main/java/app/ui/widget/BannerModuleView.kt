/*
 * Shows a full-width banner label whose height, background, text styling, padding and click target
 * come from a module configuration. onModuleOpened applies each optional attribute, leaving a
 * setting untouched when its value is null. It also installs a click handler that passes the
 * configured link to the injected BasketStore.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import app.crypto.ModuleVisibility
import app.crypto.TypefaceProvider
import app.ui.util.setViewHeight
import app.preferences.ScreenType
import app.ui.util.parseColor
import app.ui.util.findChildViewById
import app.signup.FrameLabelBinding
import app.ui.util.toPx
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import javax.inject.Inject

/**
 * Only a Context constructor exists, so the ViewConstructor lint is suppressed and the view can be
 * built only from code.
 */
@SuppressLint("ViewConstructor")
internal class BannerModuleView(context: Context) : ComponentFrameLayout(context, null, 0, 0, 8), ModuleVisibility {

    private val binding: FrameLabelBinding

    @Suppress("unused")
    @Inject
    lateinit var typefaces: TypefaceProvider

    @Suppress("unused")
    @Inject
    lateinit var buttonLinker: BasketStore

    init {
        // With attachToRoot false, the layout's own root is returned and added once by addView,
        // while this view still supplies its layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_full_width_banner, this, false)
        addView(view)
        val layout = view as FrameLayout
        val textBox = findChildViewById(R.id.textBox, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textBox),
            )
        binding = FrameLabelBinding(layout, layout, textBox)
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        moduleConfig.height?.let {
            setViewHeight(it.toInt().toPx(), binding.bannerView)
        }
        val attr = moduleConfig.attributes

        // toColorInt throws IllegalArgumentException for a colour string it cannot parse.
        attr.backgroundColor?.color?.let { color ->
            setBackgroundColor(color.toColorInt())
        }

        attr.title?.let {
            binding.label.text = it
        }

        attr.capitalised?.let {
            binding.label.isAllCaps = it
        }

        attr.fontType?.let {
            val tf = typefaces.typefaceByName(it)
            if (tf != null) {
                binding.label.typeface = tf
            }
        }

        attr.fontSize?.let {
            // toInt truncates before the sp-based setter, so a configured 14.6 becomes 14f.
            binding.label.textSize = it.toInt().toFloat()
        }

        attr.fontColor?.color?.let {
            binding.label.setTextColor(parseColor(it))
        }

        // Padding goes on the left and right only, and top and bottom are reset to 0.
        attr.padding?.toPx()?.let {
            binding.label.setPadding(it, 0, it, 0)
        }

        // The link is read when the click happens, and a null link makes the click do nothing.
        binding.bannerView.setOnClickListener {
            attr.link?.let { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it) }
        }
    }
}
