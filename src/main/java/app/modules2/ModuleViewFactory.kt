/*
 * Turns a module config's type string into a new Android view for modular screens, and builds the
 * outfit picker bar for a product. createView picks the view class from moduleConfig.moduleType
 * and falls back to a placeholder for unknown types. When openDelay is true, it then hands the
 * config and the origin screen to the view's onModuleOpened. An Exception thrown while building or
 * opening a view is logged and replaced by an empty View, so one failing module does not propagate
 * its error to the screen that asked for it.
 */
package app.modules2

import android.content.Context
import android.view.View
import app.hilt.base.OutfitPickerView
import app.modular.product.BlogPostCarousel
import app.modular.product.ColourPickerView
import app.modular.product.CountdownView
import app.modular.product.ExpandingTextView
import app.modular.product.FixedWidthButtonView
import app.modular.product.ModularProductView
import app.modular.product.ProductNoteView
import app.modular.product.ProductInstanceView
import app.modular.product.MultiBidPickerView
import app.modular.product.ProductGalleryView
import app.modular.product.ProductInfoBar
import app.modular.product.ProductPhotoGridView
import app.modular.product.ProductPriceBar
import app.modular.product.ProductTagsView
import app.modular.product.ReviewCardsView
import app.modular.product.StackButtonModuleView
import app.modular.product.SubscriptionSelectorView
import app.modular.product.VProductQuantityPicker
import app.modular.product.VRichProductDescription
import app.preferences.ScreenType
import app.ui.base.VAuctionInfo
import app.ui.widget.BannerModuleView
import app.ui.widget.BlogCarouselView
import app.ui.widget.BookmarksRowView
import app.ui.widget.CategoriesCarouselView
import app.ui.widget.CategoryGridView
import app.ui.widget.ExpandingLinkListView
import app.ui.widget.ImageCarouselView
import app.ui.widget.ImageGridView
import app.ui.widget.ImageWithPaddingView
import app.ui.widget.LoyaltyRewardsCarouselView
import app.ui.widget.LoyaltyPointsModuleView
import app.ui.widget.LoyaltyTierView
import app.ui.widget.LoyaltyTierTitleView
import app.ui.widget.PlaceholderView
import app.ui.widget.ProductGridView
import app.ui.widget.ProductRecommendationsView
import app.ui.widget.ShoppableInstagramModuleView
import app.ui.widget.SlidingButtonBarView
import app.ui.widget.SpacerModuleView
import app.ui.widget.StackImageView
import app.ui.widget.TextBoxView
import app.ui.widget.VSingleVariationSelector
import app.ui.widget.VideoPlayerView
import app.ui.widget.VirtualWalletModuleView
import app.variation.selector.ProductVariationView
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.model.config.ModuleConfig
import logging.Logger
import app.module.view.ModuleViewFactory as ModuleViewCreator
import product.Product

class ModuleViewFactory : ModuleViewCreator {

    @Suppress("CascadeIf")
    override fun createView(
        moduleConfig: ModuleConfig,
        context: Context,
        origin: ScreenType,
        openDelay: Boolean,
    ): View {
        // The try covers both construction and onModuleOpened, so an exception from either step
        // reaches the catch below.
        return try {
            // Type strings are matched exactly and case-sensitively. Several keys share a view
            // class: two different keys both build ProductPriceBar, for example. Some keys build a
            // class with an unrelated name, such as VLoyaltyCalculation building
            // ProductInstanceView and VDropdownVariationSelector building ModularProductView. The
            // result is used through the branches' common type, so every class listed here has to
            // provide onModuleOpened.
            val view =
                when (moduleConfig.moduleType) {
                    "VProductInfoBar" -> ProductInfoBar(context)
                    "VProductPriceBar" -> ProductPriceBar(context)
                    "VExpandingTextView" -> ExpandingTextView(context)
                    "VProduct riceBar" -> ProductPriceBar(context)
                    "VBlogCarousel" -> BlogCarouselView(context)
                    "VBlogPostCarousel" -> BlogPostCarousel(context)
                    "VLoyaltyPointsSummary" -> LoyaltyPointsModuleView(context)
                    "VLoyaltyRewardsCarousel" -> LoyaltyRewardsCarouselView(context)
                    "VLoyaltyTierTitle" -> LoyaltyTierTitleView(context)
                    "VLoyaltyTierImageLinks" -> LoyaltyTierView(context)
                    "VBookmarksRow" -> BookmarksRowView(context)
                    "VVirtualWalletCard" -> VirtualWalletModuleView(context)
                    "VCategoryGrid" -> CategoryGridView(context)
                    "VCategoryRow" -> VCategoryRow(context)
                    "VProductGrid" -> ProductGridView(context)
                    "VProductRecommendations" -> ProductRecommendationsView(context)
                    "VCategoriesCarousel" -> CategoriesCarouselView(context)
                    "VImageCarousel" -> ImageCarouselView(context)
                    "VFourSixty" -> ShoppableInstagramModuleView(context)
                    "VFullWidthBanner" -> BannerModuleView(context)
                    "VSpacer" -> SpacerModuleView(context)
                    "VSingleVariationSelector" -> VSingleVariationSelector(context)
                    "VDropdownVariationSelector" -> ModularProductView(context)
                    "VVerticalVariationSelector" -> ProductVariationView(context)
                    "VImageWithPadding" -> ImageWithPaddingView(context)
                    "VExpandingLinkList" -> ExpandingLinkListView(context)
                    "VRichProductDescription" -> VRichProductDescription(context)
                    "VTextBox" -> TextBoxView(context)
                    "VFixedWidthButton" -> FixedWidthButtonView(context)
                    "VHorizontalStackButton" -> StackButtonModuleView(context)
                    "VVideoPlayer" -> VideoPlayerView(context)
                    "VCustomImageGrid" -> ImageGridView(context)
                    "VSubscriptionSelector" -> SubscriptionSelectorView(context)
                    "VStackImage" -> StackImageView(context)
                    "VAuctionInfo" -> VAuctionInfo(context)
                    "VMultiBidPicker" -> MultiBidPickerView(context)
                    "VLoyaltyCalculation" -> ProductInstanceView(context)
                    // product gallery
                    "VGallery" -> ProductGalleryView(context)
                    "VSlidingButtonBar" -> SlidingButtonBarView(context)
                    "VProductQuantityPicker" -> VProductQuantityPicker(context)
                    "VProductTags" -> ProductTagsView(context)
                    "VCountdown" -> CountdownView(context)
                    "VReviewCards" -> ReviewCardsView(context)
                    "VProductNote" -> ProductNoteView(context)
                    "VColourPicker" -> ColourPickerView(context)
                    "VProductPhotoGrid" -> ProductPhotoGridView(context)
                    else -> PlaceholderView(context)
                }
            // When openDelay is false, onModuleOpened is not called, so the returned view has not
            // yet received moduleConfig or origin.
            if (openDelay) {
                view.onModuleOpened(moduleConfig, origin)
            }
            view
        } catch (e: Exception) {
            // The exception is logged rather than rethrown, so the caller still receives a View.
            Logger.logException(e)
            // An empty plain View takes the failed module's place in the layout.
            View(context)
        }
    }

    /**
     * Unlike createView, this method has no try/catch, so an exception from construction or from
     * setupWithProduct reaches the caller.
     */
    override fun createBar(context: Context, product: Product): OutfitPickerView {
        val receiver = OutfitPickerView(context)
        // The bar is set up with the product before it is returned, so callers get it ready to
        // show.
        receiver.setupWithProduct(product)
        return receiver
    }
}
