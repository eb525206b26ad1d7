/*
 * Serves as one click listener class for many unrelated screens. The int kind chosen at
 * construction picks a branch in onClick, and target and payload hold that branch's view or
 * fragment and its data. Most branches cast both objects to the types they expect and null-check
 * them before routing, saving a link, checking input or adding to the basket. Kind and objects
 * must match, since a wrong pairing fails with ClassCastException only when the view is clicked.
 * Kind 10 and every unlisted kind hand the clicked view to a static helper as well.
 */
package blog;

import android.view.View;
import android.widget.NumberPicker;

import app.basket4.BasketRepository;
import app.signup.SignUpBinding;
import app.blog.BlogCategory;
import brands.ui.BrandsListItem;
import brands.ui.FeaturedBrandViewHolder;
import product.Product;
import product.ProductVariationConfig;
import app.model.Category;
import app.util.DimensionUtils;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import app.venn.core.BasketStore;
import app.storeinfo.LinkConfig;
import app.login.LoginFragment;
import app.ui.widget.BannerModuleView;
import navigation.Router;
import app.modular.product.ProductPhotoGridView;
import app.product3.VariationState;
import rxobservers.ConsumerObserver;
import rxsingle.Single;
import app.crypto.NumberPickerDialog;
import app.crypto.ShopView;
import viewutils.ImageLoaders;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.HomepageSwitcherTheme;
import com.dorravex.ui.HomeViewModelV2;
import com.dorravex.ui.basket.BasketItemView;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView;
import com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which click action this instance performs.
    public final int kind;
    /**
     * The view, fragment or binding whose members the chosen branch uses; its required type
     * depends on kind, for example BlogCategoriesView for kind 0 and SignUpBinding for kind 4.
     */
    public final Object target;
    /**
     * The data captured for the click, such as a BlogCategory, Category, theme or warning text;
     * kind 2 accepts null here, while kinds 0, 1 and 3 to 8 reject it.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing is checked until a click runs the matching branch.
     */
    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the branch for kind once per click; the view argument is used only by kind 10 and the
     * default branch.
     */
    @Override
    public final void onClick(View view) {
        LinkConfig linkConfig;
        int kind = this.kind;
        // Both stay null unless a branch fills them, so the basket call gets a null selling plan
        // and the link dispatch a null link when there is nothing to pass.
        String sellingPlanId = null;
        LinkConfig switcherLink = null;
        switch (kind) {
            case 0:
                BlogCategoriesView blogCategoriesView = (BlogCategoriesView) this.target;
                BlogCategory blogCategory = (BlogCategory) this.payload;
                int categoriesDefault = BlogCategoriesView.defaultValue;
                Intrinsics.checkNotNullParameter(blogCategoriesView, "this$0");
                Intrinsics.checkNotNullParameter(blogCategory, "$blogCategory");
                Router router = blogCategoriesView.getRouter();
                // A category without an id opens the category screen with an empty id instead of
                // failing.
                String categoryId = blogCategory.id;
                if (categoryId == null) {
                    categoryId = "";
                }
                router.getClass();
                int fragmentDefault = BlogCategoryFragment.defaultIndex;
                // Pushes a new BlogCategoryFragment built for that id through the categories
                // view's router.
                router.showFragment(BlogCategoryFragment.Companion.newInstance(categoryId));
                return;
            case 1:
                CategoryCellView categoryCellView = (CategoryCellView) this.target;
                Category category = (Category) this.payload;
                int cellDefault = CategoryCellView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(categoryCellView, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                // Opens the category by id and name through ShopView's defaults helper; the
                // trailing 4 is passed unchanged.
                ShopView.ScreenDefaults.openLinkWithDefaults(categoryCellView.getRouter(), category.id, category.name, 4);
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomepageSwitcherTheme homepageSwitcherTheme = (HomepageSwitcherTheme) this.payload;
                int homeDefault = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomeViewModelV2 homeViewModel = (HomeViewModelV2) homeFragment.viewModel.getValue();
                // A null theme is allowed and leads to a null link being saved and dispatched.
                if (homepageSwitcherTheme != null) {
                    linkConfig = homepageSwitcherTheme.getLink();
                } else {
                    linkConfig = null;
                }
                // Saving comes before the appConfigSource check, so the link is stored even when
                // that field is unset and the click then throws.
                homeViewModel.homePreferences.saveHomepageLink(linkConfig);
                BasketStore basketStore = homeFragment.appConfigSource;
                if (basketStore != null) {
                    if (homepageSwitcherTheme != null) {
                        switcherLink = homepageSwitcherTheme.getLink();
                    }
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(basketStore, switcherLink);
                    return;
                }
                // Reached only when appConfigSource is null; the throw ends the click with an
                // uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
                throw null;
            case 3:
                LoginFragment loginFragment = (LoginFragment) this.target;
                String text = (String) this.payload;
                int loginDefault = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(text, "$this_apply");
                // Shows the captured text as a warning through the login fragment's router.
                loginFragment.getRouter().showWarning(text);
                return;
            case 4:
                SignUpBinding signUpBinding = (SignUpBinding) this.target;
                LoginFragment emailLoginFragment = (LoginFragment) this.payload;
                int signUpDefault = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(signUpBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(emailLoginFragment, "this$0");
                TextInputEditText textInputEditText = signUpBinding.emailAddressEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "emailAddressEditText");
                // Reads the current text of the email field through ImageLoaders.textOf.
                String email = ImageLoaders.textOf(textInputEditText);
                boolean isEmpty = email.isEmpty();
                TextInputLayout textInputLayout = signUpBinding.emailAddressInputLayout;
                // Only an empty string is rejected, with the error shown on the input layout; any
                // non-empty text goes on to the request.
                if (isEmpty) {
                    textInputLayout.setError(emailLoginFragment.getString(R.string.the_email_address_that_you_have_entered_is_invalid));
                    return;
                }
                // The email is stored in the view model and the support notification service is
                // started before the request is sent.
                emailLoginFragment.getLoginViewModel().setEmail(email);
                emailLoginFragment.getSupportNotificationService().start();
                // The Single from submitEmail goes through DimensionUtils.applySchedulers before
                // it is subscribed.
                Single single = DimensionUtils.applySchedulers(emailLoginFragment.getLoginViewModel().repository.submitEmail(email));
                com.garvatro.android_sdk.View.e_2 onSuccess = new com.garvatro.android_sdk.View.e_2(emailLoginFragment, 21);
                // StreamFunctionAdapter kind 4 handles a failed request by logging the error.
                StreamFunctionAdapter onError = new StreamFunctionAdapter(4);
                ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // The observer is added to the fragment's disposables so it is tracked with the
                // fragment's other subscriptions.
                emailLoginFragment.getDisposables().add(observer);
                return;
            case 5:
                AttributesConfig attributesConfig = (AttributesConfig) this.target;
                BannerModuleView bannerModuleView = (BannerModuleView) this.payload;
                int bannerViewType = BannerModuleView.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(attributesConfig, "$attributes");
                Intrinsics.checkNotNullParameter(bannerModuleView, "this$0");
                // A banner whose attributes have no link does nothing on click; otherwise the link
                // goes to the view's button linker.
                LinkConfig link = attributesConfig.getLink();
                if (link != null) {
                    BasketStore buttonLinker = bannerModuleView.getButtonLinker();
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link);
                    return;
                }
                return;
            case 6:
                NumberPickerDialog numberPickerDialog = (NumberPickerDialog) this.target;
                ProductVariationConfig variation = (ProductVariationConfig) this.payload;
                int dialogStable = NumberPickerDialog.STABLE;
                Intrinsics.checkNotNullParameter(numberPickerDialog, "this$0");
                Intrinsics.checkNotNullParameter(variation, "$variation");
                // basketRepository must be set before a click; when it is null the branch throws
                // below and nothing is added.
                BasketRepository basketRepository = numberPickerDialog.basketRepository;
                if (basketRepository != null) {
                    String productId = numberPickerDialog.product.id;
                    String variationId = variation.variationId;
                    // Quantity is the value the dialog's NumberPicker shows at the moment of the
                    // click.
                    int quantity = ((NumberPicker) numberPickerDialog.binding().quantityPicker).getValue();
                    String note = numberPickerDialog.product.note;
                    VariationState variationState = numberPickerDialog.product.basketQuantity;
                    // Only a KnownVariation state carries a selling plan id; any other state, or
                    // null, leaves sellingPlanId null.
                    VariationState.KnownVariation knownVariation = variationState instanceof VariationState.KnownVariation ? (VariationState.KnownVariation) variationState : null;
                    if (knownVariation != null) {
                        sellingPlanId = knownVariation.sellingPlanId;
                    }
                    // Adds the variant with product id, variation id, quantity, note and selling
                    // plan; the trailing 32 is passed unchanged.
                    BasketRepository.BasketRepositoryDefaults.addVariant(basketRepository, productId, variationId, quantity, note, sellingPlanId, 32);
                    // The dialog is dismissed only after the add call returns.
                    numberPickerDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("basketRepository");
                throw null;
            case 7:
                BasketItemView basketItemView = (BasketItemView) this.target;
                Product product = (Product) this.payload;
                int basketItemDefault = BasketItemView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(basketItemView, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                // Opens the product's option screen through the basket item's router, passing
                // false.
                basketItemView.getRouter().showOption(product.id, false);
                return;
            case 8:
                FeaturedBrandViewHolder featuredBrandViewHolder = (FeaturedBrandViewHolder) this.target;
                BrandsListItem.FeaturedBrandItem featuredBrandItem = (BrandsListItem.FeaturedBrandItem) this.payload;
                int brandViewType = FeaturedBrandViewHolder.viewType;
                Intrinsics.checkNotNullParameter(featuredBrandViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(featuredBrandItem, "$data");
                // Passes the brand handle to the holder's onFeaturedBrandClicked callback.
                featuredBrandViewHolder.onFeaturedBrandClicked.invoke(featuredBrandItem.data.brandHandle);
                return;
            case 9:
                ProductPhotoGridView productPhotoGridView = (ProductPhotoGridView) this.target;
                Product gridProduct = (Product) this.payload;
                int gridDefault = ProductPhotoGridView.DEFAULT_VALUE;
                // Unlike kind 7, the product is not null-checked first, so a null payload fails
                // when its id is read.
                Intrinsics.checkNotNullParameter(productPhotoGridView, "this$0");
                productPhotoGridView.getRouter().showOption(gridProduct.id, false);
                return;
            case 10:
                // Kind 10 hands the holder, the listener and the clicked view to
                // UploadStateHolder.
                UploadStateHolder.c((UploadStateHolder) this.target, (OnAttachmentUploadContentActionListener) this.payload, view);
                return;
            default:
                // Every other kind, including any unlisted value, treats target as a thumbnail
                // click listener and payload as Instagram data.
                InstagramPreviewItemView.a((OnInstagramThumbnailClickListener) this.target, (InstagramData) this.payload, view);
                return;
        }
    }
}
