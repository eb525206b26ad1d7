/*
 * Builds a collapsible module: a title row whose tap routes a configured link, opens a web URL, or
 * shows and hides a list of link rows. The constructor inflates the layout and then injects the
 * linker, router and typefaces that setup relies on. setup styles the title, the expand and
 * collapse labels and the arrow from AttributesConfig, then installs the title-row click handling.
 * It then rebuilds the list by calling createLinkView once per LinkConfig.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dorravex.android.R
import com.dorravex.android.model.config.AttributesConfig
import com.dorravex.android.model.config.LinkConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import kotlinx.android.synthetic.main.view_v_expanding_link_list.view.*
import javax.inject.Inject

class VExpandingLinkList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var typefaces: Typefaces

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_expanding_link_list, this)
    }

    init {
        init(attrs)
        // Injection runs after inflation; if no activity component is found, the lateinit fields
        // stay unset and setup throws when it first reaches one of them.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.attributes.apply {
            title?.let {
                titleTextView.text = it
            }
            backgroundColor?.color?.let {
                constraintLayout.setBackgroundColor(it.color())
            }
            titleCapitalised?.let {
                titleTextView.isAllCaps = it
            }
            // The typeface is applied only when the lookup returns non-null, and the expand and
            // collapse labels get it too so the header text matches.
            titleFontType?.let { type ->
                typefaces.getTypeface(type)?.let {
                    titleTextView.typeface = it
                    expandView.typeface = it
                    collapseView.typeface = it
                }
            }
            titleFontSize?.let {
                val fissaiLoveDecimals = it.toFloat()
                titleTextView.textSize = fissaiLoveDecimals
                expandView.textSize = fissaiLoveDecimals
                collapseView.textSize = fissaiLoveDecimals
                // The arrow is sized as a square from the same number: text sizes read it as sp
                // and the arrow as dp, so 16 gives 16sp text and a 16dp by 16dp arrow.
                arrowImageView.setHeight(fissaiLoveDecimals.dpToPx())
                arrowImageView.setWidth(fissaiLoveDecimals.dpToPx())
            }
            titleFontColor?.color?.let {
                titleTextView.setTextColor(it.color())
                expandView.setTextColor(it.color())
                collapseView.setTextColor(it.color())
                arrowImageView.imageTintList = ColorStateList.valueOf(it.color())
            }
            // Only a true value changes visibility here, showing the arrow and hiding both text
            // labels; false or null leaves the layout's defaults.
            useArrowImage?.let {
                if (it) {
                    arrowImageView.visibility = if (it) View.VISIBLE else View.GONE
                    expandView.visibility = if (!it) View.VISIBLE else View.GONE
                    collapseView.visibility = if (!it) View.VISIBLE else View.GONE
                }
            }
            separatorColor?.color?.let {
                separator.setBackgroundColor(it.color())
            }

            // Read once at setup so the click listener knows whether to toggle the text labels; a
            // missing flag counts as false.
            val arrowImageUsed = useArrowImage ?: false
            // Inside apply, this is the AttributesConfig, so a tap prefers its link, then its
            // webUrl (opened with its title), and only when both are null toggles the list.
            constraintLayout.setOnClickListener {
                this.link?.let {
                    buttonLinker.routeLink(this.link)
                } ?: run {
                    if (this.webUrl != null) {
                        router.openUrlInWebView(this.webUrl, false, this.title)
                    } else {
                        // The new state is the opposite of the current one: if linkLayout is GONE,
                        // showLists is true, so collapseView shows, expandView hides and the list
                        // appears; the next tap reverses all three.
                        val showLists = linkLayout.visibility != View.VISIBLE
                        //without the arrow image, toggle the expand and collapse views
                        if (!arrowImageUsed) {
                            collapseView.visibility = if (showLists) View.VISIBLE else View.GONE
                            expandView.visibility = if (!showLists) View.VISIBLE else View.GONE
                        }

                        linkLayout.visibility = if (showLists) View.VISIBLE else View.GONE
                    }
                }
            }

            // Cleared first so that calling setup again replaces the rows instead of appending
            // duplicates; a null links list leaves the layout empty.
            linkLayout.removeAllViews()
            this.links?.forEach { link ->
                createLinkView(moduleConfig.attributes, link)
            }
        }
    }

    /**
     * Builds one centred, padded TextView for a LinkConfig, styled by the body attributes, and
     * adds it to linkLayout at full width and content height.
     */
    private fun createLinkView(attributes: AttributesConfig, linkConfig: LinkConfig) {
        val btn = TextView(context)
        btn.apply {
            attributes.apply {
                bodyCapitalised?.let {
                    isAllCaps = it
                }
                bodyFontType?.let { type ->
                    typefaces.getTypeface(type)?.let {
                        typeface = it
                    }
                }
                bodyFontSize?.let {
                    textSize = it.toFloat()
                }
                bodyFontColor?.color?.let {
                    setTextColor(it.color())
                }
            }
            linkConfig.apply {
                title?.let {
                    btn.text = it
                }
                // Here this is the LinkConfig, so each row routes its own link, not the module's.
                setOnClickListener {
                    buttonLinker.routeLink(this)
                }
            }
        }
        btn.setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
        btn.gravity = Gravity.CENTER_HORIZONTAL
        val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linkLayout.addView(btn, layoutParams)
    }
}
