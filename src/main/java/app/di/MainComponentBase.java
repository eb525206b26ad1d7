package app.di;

//WAITS: import app.ui.home.ProfileSocialMediaRowViewInjector;
import app.ui.home.RowsColumnsButtonViewInjector;
import app.ui.widget.BookmarksRowViewInjector;
import app.ui.widget.LoyaltyPointsModuleViewInjector;
import app.ui.widget.CategoryGridViewInjector;
import app.ui.widget.ProductInfoViewInjector;
import app.ui.widget.ProductRecommendationsViewInjector;
import app.ui.widget.VideoPlayerViewInjector;
import app.account.AvailableCreditBar_GeneratedInjector;
import app.account.BillingShippingAddressView_GeneratedInjector;
import app.account.PhoneNumberView_GeneratedInjector;
import app.account.AddressView_GeneratedInjector;
import app.account.AuctionBidRowView_GeneratedInjector;
import app.basket.BasketItemViewInjector;
import app.basket.BasketItemViewV2Injector;
import app.basket.ProductVariationButtonInjector;
import app.basket.QuantityPickerViewInjector;
import app.bookmarks2.BookmarkWithVariationInjector;
import app.calendar.ExoVideoView_GeneratedInjector;
import app.discover.CategoryGridCellInjector;
import app.discover.CategoryRowInjector;
//WAITS: import app.discover.ViewInjector;
import app.modular.product.BidVariationView_GeneratedInjector;
import app.modular.product.BlogPostCarousel_GeneratedInjector;
import app.modular.product.ColourPickerView_GeneratedInjector;
import app.modular.product.CountdownView_GeneratedInjector;
import app.modular.product.ExpandingTextView_GeneratedInjector;
import app.modular.product.FixedWidthButtonView_GeneratedInjector;
import app.modular.product.GalleryImageView_GeneratedInjector;
import app.modular.product.ProductNoteView_GeneratedInjector;
import app.modular.product.ModularProductView_GeneratedInjector;
import app.modular.product.MultiBidPickerView_GeneratedInjector;
import app.modular.product.ProductGalleryView_GeneratedInjector;
import app.modular.product.ProductInfoBar_GeneratedInjector;
import app.modular.product.ProductInstanceView_GeneratedInjector;
import app.modular.product.ProductPhotoGridView_GeneratedInjector;
import app.modular.product.ProductPriceBar_GeneratedInjector;
import app.modular.product.ProductShareButtonsView_GeneratedInjector;
import app.modular.product.ProductTagsView_GeneratedInjector;
import app.modular.product.ReviewCardsView_GeneratedInjector;
import app.modular.product.StackButtonModuleView_GeneratedInjector;
import app.modular.product.SubscriptionSelectorView_GeneratedInjector;
import app.modular.product.VProductQuantityPicker_GeneratedInjector;
import app.modular.product.VRichProductDescription_GeneratedInjector;
import app.ui.base.VAuctionInfoInjector;
//WAITS: import app.ui.home.BasketRowViewInjector;
import app.ui.home.BlogCellViewInjector;
import app.ui.home.CategoryCellViewInjector;
import app.ui.home.ClickableRowViewInjector;
import app.ui.home.ColoredSquareGridViewInjector;
//WAITS: import app.ui.home.FirstModeViewInjector;
import app.ui.home.FormBoxLayoutInjector;
//WAITS: import app.ui.home.OptionSelectedViewInjector;
//WAITS: import app.ui.home.SearchToolbarButtonViewInjector;
//WAITS: import app.ui.home.SecondModeViewInjector;
import app.ui.search.SearchBarInjector;
import app.ui.widget.BannerModuleViewInjector;
import app.ui.widget.VSingleVariationSelectorInjector;
import app.ui.widget.VImageCarouselImageViewInjector;
import app.ui.widget.VCategoryRowInjector;
import app.ui.widget.CategoriesCarouselViewInjector;
import app.ui.widget.BlogPageViewInjector;
import app.ui.widget.ExpandingLinkListViewInjector;
import app.ui.widget.ImageWithPaddingViewInjector;
import app.ui.widget.ImageCarouselItemViewInjector;
import app.ui.widget.ImageCarouselViewInjector;
import app.ui.widget.ImageGridViewInjector;
import app.ui.widget.TextBoxViewInjector;
import app.ui.widget.LoyaltyRewardsCarouselViewInjector;
import app.ui.widget.LoyaltyTierViewInjector;
import app.ui.widget.ProductGridViewInjector;
import app.ui.widget.ShoppableInstagramModuleViewInjector;
import app.ui.widget.StackImageViewInjector;
import app.ui.widget.TagButtonViewInjector;
import app.ui.widget.SlidingButtonBarViewInjector;
import app.ui.widget.VirtualWalletModuleViewInjector;
//WAITS: import blog.BlogCategoriesInjector;

/**
 * Gathers every view and product-module injector interface into one base type. A view whose
 * injector interface is not listed here cannot be injected through this component. Keep one entry
 * per injector to avoid duplicate declarations.
 */
public abstract class MainComponentBase implements
        brands.ui.ViewInjector,
        com.dorravex.ui.product.card.legacy.BookmarkViewInjector,
        com.dorravex.ui.product.card.legacy.ProductCellViewInjector,
        app.tag.ProductCellTagViewInjector,
        com.dorravex.ui.views.AccountToolbarButtonView_GeneratedInjector,
        com.dorravex.ui.views.BasketToolbarButtonView_GeneratedInjector,
        com.dorravex.ui.views.BookmarkToolbarButtonView_GeneratedInjector,
        com.dorravex.ui.views.StyledButton_GeneratedInjector,
        com.dorravex.ui.views.VennButton_GeneratedInjector,
        app.facebook.VennFacebookLoginButtonInjector,
//WAITS:         ProfileSocialMediaRowViewInjector,
        RowsColumnsButtonViewInjector,
        BookmarksRowViewInjector,
        LoyaltyPointsModuleViewInjector,
        CategoryGridViewInjector,
        ProductInfoViewInjector,
        ProductRecommendationsViewInjector,
        VideoPlayerViewInjector,
        BillingShippingAddressView_GeneratedInjector,
        AvailableCreditBar_GeneratedInjector,
        PhoneNumberView_GeneratedInjector,
        app.instagram.InstagramDottedImageView_GeneratedInjector,
        AddressView_GeneratedInjector,
        AuctionBidRowView_GeneratedInjector,
        BasketItemViewInjector,
        BasketItemViewV2Injector,
        ProductVariationButtonInjector,
        QuantityPickerViewInjector,
        BookmarkWithVariationInjector,
        ExoVideoView_GeneratedInjector,
        CategoryGridCellInjector,
        CategoryRowInjector,
//WAITS:         ViewInjector,
        BidVariationView_GeneratedInjector,
        BlogPostCarousel_GeneratedInjector,
        ColourPickerView_GeneratedInjector,
        CountdownView_GeneratedInjector,
        ExpandingTextView_GeneratedInjector,
        FixedWidthButtonView_GeneratedInjector,
        GalleryImageView_GeneratedInjector,
        ProductNoteView_GeneratedInjector,
        ModularProductView_GeneratedInjector,
        app.variation.selector.ProductVariationView_GeneratedInjector,
        app.hilt.base.OutfitPickerViewInjector,
        app.hilt.base.ProductOutfitCardViewInjector,
        MultiBidPickerView_GeneratedInjector,
        ProductGalleryView_GeneratedInjector,
        ProductInfoBar_GeneratedInjector,
        ProductInstanceView_GeneratedInjector,
        ProductPhotoGridView_GeneratedInjector,
        ProductPriceBar_GeneratedInjector,
        ProductShareButtonsView_GeneratedInjector,
        ProductTagsView_GeneratedInjector,
        ReviewCardsView_GeneratedInjector,
        StackButtonModuleView_GeneratedInjector,
        SubscriptionSelectorView_GeneratedInjector,
        VProductQuantityPicker_GeneratedInjector,
        VRichProductDescription_GeneratedInjector,
        VAuctionInfoInjector,
//WAITS:         BasketRowViewInjector,
        BlogCellViewInjector,
        views.BrandItemViewInjector,
        CategoryCellViewInjector,
        ClickableRowViewInjector,
        ColoredSquareGridViewInjector,
//WAITS:         FirstModeViewInjector,
        FormBoxLayoutInjector,
//WAITS:         OptionSelectedViewInjector,
//WAITS:         SearchToolbarButtonViewInjector,
//WAITS:         SecondModeViewInjector,
        SearchBarInjector,
        BannerModuleViewInjector,
        VSingleVariationSelectorInjector,
        VImageCarouselImageViewInjector,
        VCategoryRowInjector,
        CategoriesCarouselViewInjector,
        BlogPageViewInjector,
        ExpandingLinkListViewInjector,
        ImageWithPaddingViewInjector,
        ImageCarouselItemViewInjector,
        ImageCarouselViewInjector,
        ImageGridViewInjector,
        TextBoxViewInjector,
        LoyaltyRewardsCarouselViewInjector,
        LoyaltyTierViewInjector,
        ProductGridViewInjector,
        ShoppableInstagramModuleViewInjector,
        StackImageViewInjector,
        TagButtonViewInjector,
        SlidingButtonBarViewInjector,
        VirtualWalletModuleViewInjector,
//WAITS:         BlogCategoriesInjector,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ViewComponent {
}
