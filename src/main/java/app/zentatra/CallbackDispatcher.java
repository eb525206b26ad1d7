/*
 * Routes callbacks from many unrelated sources to one of many targets, using a single class that
 * implements every required callback interface. The constructor fixes an integer kind and a target
 * object. The multi-case callbacks (accept, execute, invoke and onChanged) switch on kind to pick
 * the target type and the action. The single-purpose callbacks (onCommitContent, b, c, e and run)
 * ignore kind and cast the target straight to the type they expect. Because every branch casts the
 * target, a dispatcher whose kind and target type do not match throws ClassCastException on its
 * first callback. The two final fields are the only state, and no method changes them.
 */
package app.zentatra;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.account.CheckoutDialogListener;
import app.account.ConfirmDialogListener;
import app.account.LoginService;
import app.account.PaymentFragment;
import app.account.ToolbarStyle;
import app.alerts.Alerts;
import app.basket4.BasketRepository;
import app.basket5.BasketCache;
import app.blog.BlogPost;
import app.buttons.ButtonConfig;
import app.calendar.AppNavigator;
import app.calendar.FragmentNavigator;
import app.compose.ComposeLambdas;
import app.core.AppConfig;
import app.core.ButtonLinker;
import app.crypto.ShopView;
import app.di.LocaleSetup;
import app.discover.FilterTagClickListener;
import app.dispatch2.TaskDispatcher;
import app.filters6.FiltersScreenEffect;
import app.filters3.FiltersFragment;
import app.gallery.GalleryPositionTracker;
import app.hilt.base.GalleryPagerAdapter;
import app.home.HomeFragment;
import app.landing.LandingFragment;
import app.lazy.Lazies;
import app.logging.ErrorLogger;
import app.login.LoginFragment;
import app.model.Category;
import app.model.CreateOrderResponse;
import app.model.MultipassResponse;
import app.model.ShopifyOrder;
import app.model.StringPair;
import app.model.Tag;
import app.model.TagGroup;
import app.net.body.ProductHelpers;
import app.paging.PagingUtilsKt;
import app.preferences.LocalePreferences;
import app.preferences.ScreenType;
import app.preferences.ShopifySessionStore;
import app.product.RecommendationsRepository;
import app.retry.FirstValueWrapper;
import app.signup.BlogFragmentBinding;
import app.signup.ContainerBinding;
import app.signup.FilterBinding;
import app.signup.ImageFrameBinding;
import app.signup.PaymentBinding;
import app.signup.ProductResultsBinding;
import app.subscription.ShoppableInstagramPost;
import app.ui.widget.TagButtonView;
import app.tracking.AdjustEventTracker;
import app.util.DimensionUtils;
import app.checkout3.WebViewFragment;
import product.Product;
import account.CustomerRepository;
import account.screen.AccountEvent;
import account.screen.SubscriptionDataFetcher;
import account.ui.AccountScreenFragment;
import account.ui.SubscriptionDialogHandler;
import account.ui.ToolbarTypeArgument;
import blog.BlogCategoryFragment;
import blog.BlogFragment;
import blog.BlogPostAdapter;
import blog.BlogPostFragment;
import blog.BlogService;
import products.FilterSettings;
import products.ProductQuery;
import products.ProductsService;
import co.tapcart.app.id_QaPyGxehK5.R;
import com.google.android.flexbox.FlexboxLayout;
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.FilterTagGroupView;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.product.GalleryActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.date.p_2;

public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, sb.b.a_2, nd.o_2.a_2, zb.h_2.a_2, lt.d_2, lf.d_2, p_2.r6_2, p_2.o5_2, Observer, lt.a_2 {
    /**
     * Selects the branch in accept, execute, invoke and onChanged. The values handled are 8, 12,
     * 13, 15–23, 25 and 26 in accept; 1 and 2 in execute; 4 and 5 in invoke; 14 and 24 in
     * onChanged. Each of those methods also has a fallback branch for any other value.
     */
    public final int kind;
    /**
     * The object a callback acts on. Its required runtime type depends on both kind and which
     * callback fires. For example, kind 12 reaching accept needs a PaymentFragment, while
     * onCommitContent always needs a View.
     */
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of field order. Nothing checks that the pair
     * makes sense together; a mismatch only shows up as a cast failure when a callback runs.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Turns an IME content commit into a ContentInfoCompat and offers it to the target view. It
     * returns true only when the view consumes everything. It returns false when the permission
     * request throws or when some content comes back unconsumed, which lets
     * ContentCommitConnection fall back to the wrapped connection.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        View view = (View) this.target;
        // Flag bit 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION. On API 25 and later the URI is
        // only readable after requestPermission, so a failure here stops before anything is
        // delivered.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's extras are copied rather than written into, so the key added below
            // never leaks back into the IME's bundle. A null bundle just starts empty.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Puts the platform InputContentInfo into the extras, so whoever receives the content
            // can get it back from there.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds exactly one item, the content URI, described by the IME-supplied
        // description. Source 2 passed to the builder is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        Uri linkUri = inputContentInfoCompat.getLinkUri();
        builder.setLinkUri(linkUri);
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part nobody consumed, so null means full
        // consumption. Any leftover, even partial, makes this return false.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    /**
     * Consumer callback dispatched on kind. Each case casts target and obj to its own types, and
     * checkNotNullParameter throws if the target is null. The recurring
     * throwUninitializedPropertyAccessException calls always throw when a field of the target is
     * still unset, so these results must not arrive before the target has created its binding and
     * received its dependencies. The throw null after each of them is never reached.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 8:
                // Stores the received string as the access token in the locale preferences. A null
                // value fails the expression check below with NullPointerException before anything
                // is written.
                LocaleSetup localeSetup = (LocaleSetup) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(localeSetup, "this$0");
                LocalePreferences localePreferences = localeSetup.localeSharedPreferences;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                localePreferences.setAccessToken(str);
                return;
            case 12:
                // Error path of the payment submission. The error is logged first, so it is
                // recorded even when binding is unset and the branch then throws. With a binding,
                // the submit button leaves its loading state and a generic error alert appears.
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                Throwable th = (Throwable) obj;
                int i = PaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                ErrorLogger.logError(th);
                PaymentBinding paymentBinding = paymentFragment.binding;
                if (paymentBinding != null) {
                    paymentBinding.submitButton.setIsLoadingSafely(false);
                    Alerts.showAlert(paymentFragment, R.string.error, R.string.generic_error_occurred);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 13:
                // Saves the email from the response under the "username" key of the encrypted
                // preferences held by the session store.
                LoginService loginService = (LoginService) this.target;
                MultipassResponse multipassResponse = (MultipassResponse) obj;
                Intrinsics.checkNotNullParameter(loginService, "this$0");
                ShopifySessionStore shopifySessionStore = loginService.shopifySharedPreferences;
                String str2 = multipassResponse.email;
                SharedPreferences sharedPreferences = shopifySessionStore.encryptedPrefs;
                ComposeLambdas.putEncryptedString(sharedPreferences, "username", str2);
                return;
            case 15:
                // Result of creating an order; a non-null success field alone decides the outcome.
                // On success the event is tracked, the basket is cleared, a success dialog opens
                // and the current checkout data is pushed into the cache's updates. Otherwise only
                // the error dialog appears and the basket stays untouched.
                CreditCheckoutReviewActivity creditCheckoutReviewActivity = (CreditCheckoutReviewActivity) this.target;
                CreateOrderResponse createOrderResponse = (CreateOrderResponse) obj;
                int i3 = CreditCheckoutReviewActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(creditCheckoutReviewActivity, "this$0");
                if (createOrderResponse.success != null) {
                    AdjustEventTracker.Instance.track("credit_checkout_success", EmptyMap.INSTANCE);
                    BasketRepository basketRepository = creditCheckoutReviewActivity.basketRepository;
                    if (basketRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("basketRepository");
                        throw null;
                    }
                    // The basket is cleared before the dialog is built. If basketRepository is
                    // unset, the branch throws before clearing, so no dialog appears and the
                    // basket keeps its contents.
                    basketRepository.clearBasket();
                    ShopifyOrder shopifyOrder = createOrderResponse.success;
                    // The dialog listener always gets a string: the order's webUrl, or empty when
                    // either the order or its URL is null.
                    String str3 = "";
                    if (shopifyOrder != null) {
                        String str4 = shopifyOrder.webUrl;
                        if (str4 != null) {
                            str3 = str4;
                        }
                    }
                    new AlertDialog.Builder(creditCheckoutReviewActivity).setTitle(R.string.credit_payment_success_dialog_title).setMessage(R.string.credit_payment_success_dialog_message).setPositiveButton(android.R.string.ok, new CheckoutDialogListener(str3, creditCheckoutReviewActivity)).show();
                    // checkoutDataFlow is checked only after the dialog is already showing and the
                    // basket is cleared. An unset field therefore throws with those two effects
                    // already done.
                    BasketCache basketCache = creditCheckoutReviewActivity.checkoutDataFlow;
                    if (basketCache != null) {
                        basketCache.updates.accept((String) creditCheckoutReviewActivity.checkoutData.getValue());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("checkoutDataFlow");
                        throw null;
                    }
                }
                new AlertDialog.Builder(creditCheckoutReviewActivity).setTitle(R.string.checkout_error_title).setMessage(R.string.checkout_error_occurred).setPositiveButton(android.R.string.ok, new ConfirmDialogListener(creditCheckoutReviewActivity, 1)).show();
                return;
            case 16:
                // Errors from the pay flow are handed unchanged to the activity's own handleError.
                GooglePayActivity googlePayActivity = (GooglePayActivity) this.target;
                Throwable th2 = (Throwable) obj;
                int i4 = GooglePayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(googlePayActivity, "this$0");
                googlePayActivity.handleError(th2);
                return;
            case 17:
                BlogCategoryFragment blogCategoryFragment = (BlogCategoryFragment) this.target;
                FirstValueWrapper firstValueWrapper = (FirstValueWrapper) obj;
                int i5 = BlogCategoryFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(blogCategoryFragment, "this$0");
                // Only emissions whose isFirstValue flag is set update the category screen; every
                // other emission is dropped without effect.
                if (firstValueWrapper.isFirstValue) {
                    blogCategoryFragment.showBlogPosts((List) firstValueWrapper.value);
                    return;
                }
                return;
            case 18:
                BlogFragment blogFragment = (BlogFragment) this.target;
                FirstValueWrapper firstValueWrapper2 = (FirstValueWrapper) obj;
                int i6 = BlogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(blogFragment, "this$0");
                // Same first-value filter as the case above. The accepted list drives every view
                // below: an empty list makes noResultsText visible and the recycler invisible, and
                // the progress bar is hidden in both cases.
                if (firstValueWrapper2.isFirstValue) {
                    List<BlogPost> list = (List) firstValueWrapper2.value;
                    BlogFragmentBinding blogFragmentBinding = blogFragment.binding;
                    if (blogFragmentBinding != null) {
                        ProductHelpers.setVisible(blogFragmentBinding.noResultsText, list.isEmpty());
                        BlogFragmentBinding blogFragmentBinding2 = blogFragment.binding;
                        if (blogFragmentBinding2 != null) {
                            ProductHelpers.setInvisible(blogFragmentBinding2.recyclerView, list.isEmpty());
                            BlogFragmentBinding blogFragmentBinding3 = blogFragment.binding;
                            if (blogFragmentBinding3 != null) {
                                ProgressBar progressBar = blogFragmentBinding3.progressBar;
                                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                                // 8 is View.GONE. The adapter's list is then swapped wholesale and
                                // redrawn with notifyDataSetChanged, so no item-level animations
                                // run.
                                progressBar.setVisibility(8);
                                BlogPostAdapter blogPostAdapter = blogFragment.adapter;
                                blogPostAdapter.posts = list;
                                blogPostAdapter.notifyDataSetChanged();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 19:
                BlogPostFragment blogPostFragment = (BlogPostFragment) this.target;
                Category category = (Category) obj;
                int i7 = BlogPostFragment.ZERO;
                Intrinsics.checkNotNullParameter(blogPostFragment, "this$0");
                AppNavigator appNavigator = blogPostFragment.router;
                if (appNavigator != null) {
                    // Opens the category id as a link with the default arguments, then ends the
                    // loading state. If router is unset, the branch throws and loading is never
                    // cleared.
                    ShopView.ScreenDefaults.openLinkWithDefaults(appNavigator, category.id, null, 6);
                    blogPostFragment.setLoading(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("router");
                throw null;
            case 20:
                BlogService blogService = (BlogService) this.target;
                BlogPost blogPost = (BlogPost) obj;
                Intrinsics.checkNotNullParameter(blogService, "this$0");
                Map<String, BlogPost> map = blogService.postsById;
                String str5 = blogPost.id;
                // Caches the post by id. Posts without an id all share the empty key, so each one
                // overwrites the last, and only the most recent id-less post stays in the map.
                map.put(str5 != null ? str5 : "", blogPost);
                return;
            case 21:
                RecommendationsRepository recommendationsRepository = (RecommendationsRepository) this.target;
                List<ShoppableInstagramPost> list2 = (List) obj;
                Intrinsics.checkNotNullParameter(recommendationsRepository, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "posts");
                // Each post is cached by imageUrl, and a null URL maps to the empty key. For
                // example, two posts with no URL leave one map entry: the later post.
                for (ShoppableInstagramPost shoppableInstagramPost : list2) {
                    Map<String, ShoppableInstagramPost> map2 = recommendationsRepository.sessionCache;
                    String str6 = shoppableInstagramPost.imageUrl;
                    if (str6 == null) {
                        str6 = "";
                    }
                    map2.put(str6, shoppableInstagramPost);
                }
                return;
            // Rebuilds the whole filter screen from the received tag groups. Clearing
            // contentLayout first means a repeated emission replaces the previous groups instead
            // of appending a second copy.
            case 22:
                FilterActivity filterActivity = (FilterActivity) this.target;
                List<TagGroup> list3 = (List) obj;
                int i8 = FilterActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(filterActivity, "this$0");
                FilterBinding filterBinding = filterActivity.binding;
                if (filterBinding != null) {
                    View scrollLayout = filterBinding.scrollLayout;
                    Intrinsics.checkNotNullExpressionValue(scrollLayout, "binding.scrollLayout");
                    // 0 is View.VISIBLE. Content is shown and the progress bar is hidden before
                    // the groups are built.
                    scrollLayout.setVisibility(0);
                    FilterBinding filterBinding2 = filterActivity.binding;
                    if (filterBinding2 != null) {
                        View filterProgressBar = filterBinding2.filterProgressBar;
                        Intrinsics.checkNotNullExpressionValue(filterProgressBar, "binding.filterProgressBar");
                        filterProgressBar.setVisibility(8);
                        Intrinsics.checkNotNullExpressionValue(list3, "it");
                        FilterBinding filterBinding3 = filterActivity.binding;
                        if (filterBinding3 != null) {
                            filterBinding3.contentLayout.removeAllViews();
                            for (TagGroup tagGroup : list3) {
                                // Groups without tags are skipped entirely, so no empty titled
                                // section is added.
                                if (!tagGroup.tags.isEmpty()) {
                                    FilterTagGroupView filterTagGroupView = new FilterTagGroupView(filterActivity, null, 14);
                                    filterTagGroupView.setTitle(tagGroup.groupTitle);
                                    for (Tag tag : tagGroup.tags) {
                                        String str8 = tagGroup.groupTitle;
                                        // Each tag gets its own BooleanRef holding its selection
                                        // state. The same ref object is passed to that tag's click
                                        // listener together with the group title, the tag and its
                                        // button.
                                        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                                        FilterSettings filterSettings = filterActivity.filterSettings;
                                        if (filterSettings != null) {
                                            ArrayList arrayList = new ArrayList();
                                            for (Object next : filterSettings.tagFilters.values()) {
                                                if (((List) next).contains(tag)) {
                                                    arrayList.add(next);
                                                }
                                            }
                                            // A tag counts as selected when any active filter list contains it
                                            booleanRef.element = !arrayList.isEmpty();
                                            String str9 = tag.baseTitle;
                                            TagButtonView tagButtonView = new TagButtonView(filterActivity);
                                            // Example: with tagFilters {"Colour": [red], "Size":
                                            // [M]}, the tag red is found in one list and gets the
                                            // selected style. A tag found in no list gets the
                                            // plain style.
                                            if (booleanRef.element) {
                                                tagButtonView.applySelectedStyle();
                                            } else {
                                                tagButtonView.applyStyle();
                                            }
                                            tagButtonView.setText(str9);
                                            tagButtonView.setOnClickListener(new FilterTagClickListener(booleanRef, filterActivity, str8, tag, tagButtonView));
                                            ContainerBinding containerBinding = filterTagGroupView.binding;
                                            if (containerBinding != null) {
                                                ((FlexboxLayout) containerBinding.footerContainer).addView(tagButtonView);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("filterSettings");
                                            throw null;
                                        }
                                    }
                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                                    // Each group is separated by 8dp above and below, converted to
                                    // pixels by DimensionUtils.dp.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                    layoutParams.topMargin = DimensionUtils.dp(8);
                                    layoutParams.bottomMargin = DimensionUtils.dp(8);
                                    FilterBinding filterBinding4 = filterActivity.binding;
                                    if (filterBinding4 != null) {
                                        filterBinding4.contentLayout.addView(filterTagGroupView, layoutParams);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 23:
                // Displays search results. The query is rebuilt from the current searchTerm value
                // at delivery time, and updateViewWithProducts receives that query, the products,
                // the service and the three views to update.
                SearchActivity searchActivity = (SearchActivity) this.target;
                List<Product> list4 = (List) obj;
                int i9 = SearchActivity.DEFAULT_INDEX;
                ProductsService productsService = searchActivity.productsService;
                if (productsService != null) {
                    ProductResultsBinding productResultsBinding = searchActivity.binding;
                    if (productResultsBinding != null) {
                        RecyclerView recyclerView = productResultsBinding.recyclerView;
                        TextView textView = productResultsBinding.noResultsText;
                        ProgressBar progressBar3 = productResultsBinding.progressBar;
                        String str10 = (String) searchActivity.searchTerm.getValue();
                        ProductQuery.Search search = new ProductQuery.Search(str10);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                        Intrinsics.checkNotNullExpressionValue(progressBar3, "productResultsProgressBar");
                        Intrinsics.checkNotNullExpressionValue(textView, "noResultsView");
                        PagingUtilsKt.updateViewWithProducts(search, list4, productsService, recyclerView, progressBar3, textView);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("productsService");
                throw null;
            case 25:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Unit unit = (Unit) obj;
                int i10 = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The Unit emission only signals that the reset request completed, so the alert
                // has fixed title and message resources.
                Alerts.showAlert(loginFragment, R.string.reset_password, R.string.reset_password_result);
                return;
            case 26:
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                Product product = (Product) obj;
                int i11 = GalleryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                ImageFrameBinding imageFrameBinding = galleryActivity.binding;
                if (imageFrameBinding != null) {
                    // Rebuilds the gallery pages for the received product. The image list comes
                    // from the product, imagePreferenceContext, ScreenType.PDP and appConfig. The
                    // adapter is set before the current item so that the selected page exists.
                    ViewPager viewPager = (ViewPager) imageFrameBinding.overlay;
                    Intrinsics.checkNotNullExpressionValue(product, "it");
                    StringPair stringPair = galleryActivity.imagePreferenceContext;
                    if (stringPair != null) {
                        ScreenType screenType = ScreenType.PDP;
                        AppConfig appConfig = galleryActivity.appConfig;
                        if (appConfig != null) {
                            viewPager.setAdapter(new GalleryPagerAdapter(galleryActivity, DimensionUtils.buildImageList(product, stringPair, screenType, appConfig, false)));
                            ImageFrameBinding imageFrameBinding2 = galleryActivity.binding;
                            if (imageFrameBinding2 != null) {
                                ViewPager viewPager2 = (ViewPager) imageFrameBinding2.overlay;
                                Integer num = (Integer) galleryActivity.index.getValue();
                                int intValue;
                                // Starting page: the activity's index value when it is non-null,
                                // otherwise the tracker's position. For example, a null index with
                                // the tracker at 3 opens page 3.
                                if (num != null) {
                                    intValue = num;
                                } else {
                                    GalleryPositionTracker galleryPositionTracker = galleryActivity.galleryPositionTracker;
                                    if (galleryPositionTracker == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("galleryPositionTracker");
                                        throw null;
                                    }
                                    intValue = ((Number) galleryPositionTracker.position.getValue()).intValue();
                                }
                                viewPager2.setCurrentItem(intValue);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("appConfig");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imagePreferenceContext");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Every accept kind not listed above ends here. A dispatcher whose target is not a
            // WebViewFragment therefore fails with ClassCastException on this cast.
            default:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                Category category2 = (Category) obj;
                int i12 = WebViewFragment.ZERO;
                Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
                AppNavigator appNavigator2 = webViewFragment.router;
                if (appNavigator2 != null) {
                    // Same link opening as kind 19, but afterwards it hides the web view's
                    // progress instead of clearing a loading flag.
                    ShopView.ScreenDefaults.openLinkWithDefaults(appNavigator2, category2.id, null, 6);
                    webViewFragment.setProgressVisible(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("router");
                throw null;
        }
    }

    /**
     * Forwards a completed task to the emitter held in target. When task.m() is true, the value
     * from task.i() is emitted as a boolean, with null mapped to false. Otherwise the exception
     * from task.h() goes to onError, and if there is no exception nothing is emitted.
     */
    @Override
    public final void b(lf.i_2 task) {
        ft.b emitter = (ft.i_2) this.target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            if (task.m()) {
                Boolean bool = (Boolean) task.i();
                emitter.onNext(bool == null ? false : bool.booleanValue());
            } else {
                Exception exception = task.h();
                if (exception != null) {
                    emitter.onError(exception);
                }
            }
        } catch (Throwable th) {
            try {
                emitter.onError(th);
            } catch (Throwable th2) {
                emitter.b();
                throw th2;
            }
        }
        emitter.b();
    }

    /**
     * Appends a customerRecover mutation for the email held in target. In order it writes
     * "(email:", the email through wk.g_2.a, ")", "{", the userErrors selection, "{", the field
     * selection, "}" and "}".
     */
    @Override
    public final void c(p_2.n5_2 mutationQuery) {
        String str = (String) this.target;
        Intrinsics.checkNotNullParameter(str, "$email");
        mutationQuery.b("customerRecover");
        mutationQuery.a.append("(email:");
        wk.g_2.a(mutationQuery.a, str);
        mutationQuery.a.append(')');
        // The literal braces here and below open and close two nested selections. They must stay
        // paired if fields are added between them.
        mutationQuery.a.append('{');
        StringBuilder sb = mutationQuery.a;
        new p_2.d3_2(sb).b("userErrors");
        sb.append('{');
        p_2.t8_2 userErrorQuery = new p_2.t8_2(sb);
        userErrorQuery.b("field");
        userErrorQuery.c();
        sb.append('}');
        mutationQuery.a.append('}');
    }

    /**
     * kind 1 returns e() from the target. kind 2 calls c() on the target's i and returns null. Any
     * other kind iterates scheduler.b.k(), passes each element with 1 to scheduler.c.a, and
     * returns null.
     */
    @Override
    public final Object execute() {
        int i = this.kind;
        if (i != 1) {
            if (i != 2) {
                qb.m scheduler = (qb.m) this.target;
                Iterator<kb.m> it = scheduler.b.k().iterator();
                while (it.hasNext()) {
                    scheduler.c.a(it.next(), 1);
                }
                return null;
            }
            ((qb.k_2) this.target).i.c();
            return null;
        }
        return ((rb.d_2) this.target).e();
    }

    /**
     * Notifies a listener passed in as obj with a value held in target. kind 4 calls g() and then
     * N() with the target's g field, in that order. kind 5 calls r() with the target. Any other
     * kind calls b() with the target.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 4:
                vb.d1_2 playbackInfo = (vb.d1_2) this.target;
                vb.f1_2.b listener = (vb.f1_2.b) obj;
                int i = vb.e0_2.e0;
                boolean z = playbackInfo.g;
                listener.g();
                listener.N(playbackInfo.g);
                return;
            case 5:
                oc.a_2 argument = (oc.a_2) this.target;
                ((vb.f1_2.b) obj).r(argument);
                return;
            default:
                od.p_2 argument2 = (od.p_2) this.target;
                ((vb.f1_2.b) obj).b(argument2);
                return;
        }
    }

    /**
     * Observer dispatched on kind. kind 14 handles account screen events, kind 24 handles filter
     * screen effects, and any other kind handles a landing page button.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 14:
                AccountScreenFragment accountFragment = (AccountScreenFragment) this.target;
                AccountEvent accountEvent = (AccountEvent) obj;
                int i = AccountScreenFragment.DEFAULT_INDEX;
                // OpenButton hands its button to the fragment's ButtonLinker. Any event that is
                // neither OpenButton nor Navigate throws NoWhenBranchMatchedException, so a new
                // event subtype needs a branch here.
                if (accountEvent instanceof AccountEvent.OpenButton) {
                    ButtonLinker.DefaultImpls.link(accountFragment.getButtonLinker(), ((AccountEvent.OpenButton) accountEvent).button);
                } else {
                    if (!(accountEvent instanceof AccountEvent.Navigate)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AccountEvent.Navigate navigate = (AccountEvent.Navigate) accountEvent;
                    AccountEvent.Navigate.Destination destination = navigate.destination;
                    // Each destination maps to one router action. As with events, a destination
                    // subtype not listed throws NoWhenBranchMatchedException at the end of the
                    // chain.
                    if (destination instanceof AccountEvent.Navigate.Destination.Basket) {
                        accountFragment.getRouter().openBasket();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Orders) {
                        accountFragment.getRouter().openOrders();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Addresses) {
                        accountFragment.getRouter().openAddresses();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Wishlist) {
                        accountFragment.getRouter().openWishlist();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.WebPage) {
                        ShopView router = accountFragment.getRouter();
                        AccountEvent.Navigate.Destination.WebPage webPage = (AccountEvent.Navigate.Destination.WebPage) navigate.destination;
                        // Web pages open with the destination's URL and title, and with the fixed
                        // default flags used by openWebPageWithDefaults.
                        ShopView.ScreenDefaults.openWebPageWithDefaults(12, router, webPage.url, webPage.title, false, false);
                    } else if (destination instanceof AccountEvent.Navigate.Destination.EditProfile) {
                        accountFragment.getRouter().openEditProfile();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.ChangePassword) {
                        accountFragment.getRouter().openChangePassword();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Notifications) {
                        accountFragment.getRouter().openNotifications();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Settings) {
                        accountFragment.getRouter().openSettings();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Language) {
                        accountFragment.getRouter().openLanguageSelection();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Currency) {
                        accountFragment.getRouter().openCurrencySelection();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.StoreLocator) {
                        accountFragment.getRouter().openStoreLocator();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.ToolbarTab) {
                        FragmentNavigator mainActivityRouter = accountFragment.mainActivityRouter;
                        if (mainActivityRouter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainActivityRouter");
                            throw null;
                        }
                        // The toolbar type argument is read through a freshly created lazy that is
                        // evaluated at once. ToolbarStyle.valueOf throws IllegalArgumentException
                        // when the string matches no constant.
                        FragmentNavigator.openTab(mainActivityRouter, ToolbarStyle.valueOf((String) Lazies.lazy(new ToolbarTypeArgument(accountFragment)).getValue()), 0, 6);
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Loyalty) {
                        accountFragment.getRouter().openLoyalty();
                    } else if (destination instanceof AccountEvent.Navigate.Destination.EmptyLink) {
                        ButtonLinker buttonLinker = accountFragment.getButtonLinker();
                        // An empty link is still routed through the ButtonLinker, with a null
                        // button.
                        ButtonLinker.DefaultImpls.link(buttonLinker, null);
                    } else if (destination instanceof AccountEvent.Navigate.Destination.Login) {
                        accountFragment.getRouter().openLogin();
                    } else {
                        if (!(destination instanceof AccountEvent.Navigate.Destination.Subscriptions)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        AccountScreenViewModel viewModel = (AccountScreenViewModel) accountFragment.viewModel.getValue();
                        SubscriptionDialogHandler subscriptionDialogHandler = new SubscriptionDialogHandler(accountFragment);
                        // Subscriptions are not opened through the router. Instead, jx.h_2.d
                        // receives e6.a_2.X(viewModel) together with a SubscriptionDataFetcher
                        // that carries the view model and a dialog handler bound to this fragment.
                        jx.h_2.d(e6.a_2.X(viewModel), null, 0, new SubscriptionDataFetcher(viewModel, subscriptionDialogHandler, null), 3);
                    }
                }
                return;
            case 24:
                Fragment fragment = (FiltersFragment) this.target;
                FiltersScreenEffect filtersScreenEffect = (FiltersScreenEffect) obj;
                int i2 = FiltersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the Close effect acts, by calling P() on the parent fragment manager; every
                // other effect is ignored.
                if (filtersScreenEffect instanceof FiltersScreenEffect.Close) {
                    fragment.getParentFragmentManager().P();
                }
                return;
            default:
                LandingFragment landingFragment = (LandingFragment) this.target;
                ButtonConfig buttonConfig = (ButtonConfig) obj;
                int i3 = LandingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(landingFragment, "this$0");
                ButtonLinker buttonLinker2 = landingFragment.buttonLinker;
                if (buttonLinker2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
                    throw null;
                }
                // The button config is linked first, and then the home fragment is shown under the
                // tag "Home", whatever the link did.
                ButtonLinker.DefaultImpls.link(buttonLinker2, buttonConfig);
                FragmentNavigator fragmentNavigator = landingFragment.getMainActivityRouter();
                int i4 = HomeFragment.DEFAULT_INDEX;
                fragmentNavigator.showFragment(HomeFragment.Companion.newInstance(false), "Home");
                return;
        }
    }

    /**
     * Passes the stored access token and a TaskDispatcher of kind 22 to queryRoot.c. The target
     * must be a CustomerRepository, and kind is ignored.
     */
    @Override
    public final void e(p_2.q6_2 queryRoot) {
        CustomerRepository customerRepository = (CustomerRepository) this.target;
        Intrinsics.checkNotNullParameter(customerRepository, "this$0");
        queryRoot.c(customerRepository.shopifySharedPreferences.getAccessToken(), new TaskDispatcher(22));
    }

    /**
     * Calls a() on the target taken as jt.a_2; kind is ignored.
     */
    @Override
    public final void run() {
        jt.a_2 disposable = (jt.a_2) this.target;
        Intrinsics.checkNotNullParameter(disposable, "$disposable");
        disposable.a();
    }
}
