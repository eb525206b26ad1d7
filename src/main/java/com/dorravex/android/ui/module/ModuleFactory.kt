/*
 * Turns a module config into a view. The config's moduleType string picks the widget class, built
 * with the injected activity as its context, and any unrecognized type gets a placeholder view.
 * After construction, a view that implements BaseModuleView receives the config through setup,
 * unless the caller passes doSetup as false. Callers that pass false must call setup themselves
 * later if the module needs its config.
 */
package com.dorravex.android.ui.module

import android.view.View

import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.module.widget.VBlogCarousel
import com.dorravex.android.ui.module.widget.VBookmarksRow
import com.dorravex.android.ui.module.widget.VCategoriesCarousel
import com.dorravex.android.ui.module.widget.VCategoryGrid
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.android.ui.module.widget.VColourPicker
import com.dorravex.android.ui.module.widget.VCountdown
import com.dorravex.android.ui.module.widget.VCustomImageGrid
import com.dorravex.android.ui.module.widget.VExpandingLinkList
import com.dorravex.android.ui.module.widget.VExpandingTextView
import com.dorravex.android.ui.module.widget.VFixedWidthButton
import com.dorravex.android.ui.module.widget.VFourSixty
import com.dorravex.android.ui.module.widget.VFullWidthBanner
import com.dorravex.android.ui.module.widget.VGallery
import com.dorravex.android.ui.module.widget.VHorizontalStackButton
import com.dorravex.android.ui.module.widget.VImageCarousel
import com.dorravex.android.ui.module.widget.VImageWithPadding
import com.dorravex.android.ui.module.widget.VMultiBidPicker
import com.dorravex.android.ui.module.widget.VPlaceholder
import com.dorravex.android.ui.module.widget.VProductGrid
import com.dorravex.android.ui.module.widget.VProductInfoBar
import com.dorravex.android.ui.module.widget.VProductPhotoGrid
import com.dorravex.android.ui.module.widget.VProductPriceBar
import com.dorravex.android.ui.module.widget.VProductQuantityPicker
import com.dorravex.android.ui.module.widget.VProductRecommendations
import com.dorravex.android.ui.module.widget.VProductTags
import com.dorravex.android.ui.module.widget.VReviewCards
import com.dorravex.android.ui.module.widget.VRichProductDescription
import com.dorravex.android.ui.module.widget.VSingleVariationSelector
import com.dorravex.android.ui.module.widget.VSlidingButtonBar
import com.dorravex.android.ui.module.widget.VSpacer
import com.dorravex.android.ui.module.widget.VStackImage
import com.dorravex.android.ui.module.widget.VTextBox
import com.dorravex.android.ui.module.widget.VVideoPlayer

import javax.inject.Inject

/**
 * The activity is held for the factory's whole lifetime and is passed to every widget constructor,
 * so widgets are tied to that activity.
 */
class ModuleFactory @Inject constructor(private val activity: BaseActivity) {

    /**
     * Each call creates a new view; nothing is cached or reused, so building the same config twice
     * yields two separate instances.
     */
    fun build(moduleConfig: ModuleConfig, doSetup: Boolean = true): View {
        // Matching is an exact, case-sensitive string comparison. For example, "VSpacer" builds a
        // VSpacer, while "vspacer" or a misspelt type falls through to VPlaceholder instead of
        // failing. Adding a widget therefore needs both an import and a new branch here; otherwise
        // its configs silently render as placeholders.
        return when (moduleConfig.moduleType) {
            "VRichProductDescription" -> VRichProductDescription(activity)
            "VBlogCarousel" -> VBlogCarousel(activity)
            "VCategoriesCarousel" -> VCategoriesCarousel(activity)
            "VProductQuantityPicker" -> VProductQuantityPicker(activity)
            "VFourSixty" -> VFourSixty(activity)
            "VBookmarksRow" -> VBookmarksRow(activity)
            "VProductGrid" -> VProductGrid(activity)
            "VProductTags" -> VProductTags(activity)
            "VColourPicker" -> VColourPicker(activity)
            "VImageWithPadding" -> VImageWithPadding(activity)
            "VProductPhotoGrid" -> VProductPhotoGrid(activity)
            "VSlidingButtonBar" -> VSlidingButtonBar(activity)
            "VCountdown" -> VCountdown(activity)
            "VExpandingLinkList" -> VExpandingLinkList(activity)
            "VSingleVariationSelector" -> VSingleVariationSelector(activity)
            "VProductRecommendations" -> VProductRecommendations(activity)
            "VStackImage" -> VStackImage(activity)
            "VTextBox" -> VTextBox(activity)
            "VCustomImageGrid" -> VCustomImageGrid(activity)
            "VMultiBidPicker" -> VMultiBidPicker(activity)
            "VHorizontalStackButton" -> VHorizontalStackButton(activity)
            "VFullWidthBanner" -> VFullWidthBanner(activity)
            "VVideoPlayer" -> VVideoPlayer(activity)
            "VGallery" -> VGallery(activity)
            "VCategoryGrid" -> VCategoryGrid(activity)
            "VReviewCards" -> VReviewCards(activity)
            "VProductPriceBar" -> VProductPriceBar(activity)
            "VCategoryRow" -> VCategoryRow(activity)
            "VSpacer" -> VSpacer(activity)
            "VFixedWidthButton" -> VFixedWidthButton(activity)
            "VExpandingTextView" -> VExpandingTextView(activity)
            "VProductInfoBar" -> VProductInfoBar(activity)
            "VImageCarousel" -> VImageCarousel(activity)
            else -> VPlaceholder(activity)
        }.apply {
            // The when expression is typed as View, so this check is needed before calling setup.
            // Widgets that do not implement BaseModuleView are returned unconfigured even when
            // doSetup is true, and with doSetup false no widget is configured here.
            if (this is BaseModuleView && doSetup) {
                this.setup(moduleConfig)
            }
        }
    }
}
