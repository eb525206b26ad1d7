/*
 * Wraps a search text field so that each text change is passed to onTextChangeListener. When XML
 * attributes are given, it also takes the field's hint key from them and resizes the field's
 * leading icon.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import io.channel.plugin.android.base.view.BaseView

class CHSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(
    context, attrs, defStyleAttr
) {

    /**
     * The default does nothing, so changes made before a listener is set are dropped. The watcher
     * reads this property on every change, so it can be replaced at any time.
     */
    var onTextChangeListener: (String) -> Unit = {}

    val text: String?
        get() = binding.chTextFieldViewSearchKeyword.text?.toString()

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener(EditTextChangedListener {
            onTextChangeListener.invoke(it)
        })

        attrs?.let {
            val attrs = context.obtainStyledAttributes(it, R.styleable.CHSearchView)

            try {
                binding.chTextFieldViewSearchKeyword.setHintTextKey(attrs.getString(R.styleable.CHSearchView_ch_search_hintKey))
                // Falls back to 20dp in pixels when the attribute is absent. The icon is drawn as
                // a square with this side length.
                val iconSize = attrs.getDimensionPixelSize(
                    R.styleable.CHSearchView_ch_search_iconSize,
                    Utils.dpToPx(context, 20f).toInt()
                )
                binding.chTextFieldViewSearchKeyword.let {
                    // Index 0 is the start drawable and may be null. Setting it back also clears
                    // the top, end and bottom slots.
                    val roundedIcon = it.compoundDrawablesRelative[0]
                    roundedIcon?.apply {
                        // setCompoundDrawablesRelative draws with the drawable's existing bounds,
                        // so the bounds must be set before that call.
                        mutate().setBounds(0, 0, iconSize, iconSize)
                    }
                    it.setCompoundDrawablesRelative(
                        roundedIcon, null, null, null
                    )
                }

            } finally {
                // The TypedArray must be recycled once it has been read. The finally block does
                // this even if a lookup throws.
                attrs.recycle()
            }
        }
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become direct children of this
     * view.
     */
    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
