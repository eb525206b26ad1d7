package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.crypto.ModuleVisibility
import app.ui.util.findChildViewById
import app.signup.FrameTitleBinding
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import app.preferences.ScreenType

/**
 * Only a Context constructor exists, so this view can only be created in code.
 */
@SuppressLint("ViewConstructor")
internal class PlaceholderView(
    context: Context,
) : FrameLayout(context), ModuleVisibility {

    private val binding: FrameTitleBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_placeholder, this, false)
        addView(view)
        val placeholderText = findChildViewById(R.id.placeholderText, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholderText),
            )
        binding = FrameTitleBinding(view as FrameLayout, placeholderText)
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        // Each call overwrites the text, so the view shows the type of the most recently opened
        // module.
        binding.titleView.text = moduleConfig.moduleType
    }
}
