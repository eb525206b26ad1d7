/*
 * Routes callbacks from many listener interfaces to one owner object held in b_3, while a_5 picks
 * the body to run. Both fields are set once by the constructor and never change afterwards. The
 * accept, onChanged and call methods switch on a_5 and run several different bodies. The other
 * interface methods ignore a_5 and always cast b_3 to one fixed type. Whoever creates an instance
 * must pair each kind with an owner of the type that branch casts to. Otherwise the cast throws a
 * ClassCastException when the callback first fires.
 */
package com.garvatro.android_sdk.View;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.garvatro.android_sdk.Utils.BackNavigationHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorravex.android.modules.google.GoogleSignInActivity;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.model.config.DorsaTorThemeConfig;
import com.dorravex.model.config.SplitParentStyleOverrides;
import com.dorravex.presentation.basket.BasketViewModel;
import com.dorravex.presentation.brands.BrandsViewModel;
import com.dordavel.channel.plugin.android.activity.chat.manager.TypingManager;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity;
import com.dordavel.channel.plugin.android.activity.lounge.LoungePresenter;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.channel.plugin.android.base.AbstractPresenter;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.rx.functions.Action1;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import account.AddressRepository;
import account.CustomerQueryConfigurator;
import account.CustomerRepository;
import account.DefaultAddressFetcher;
import account.ProfileListener;
import accountui.AccountFragment;
import ui.account.AccountFragmentV2;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;
import app.basket.BasketFragment;
import app.basket.BasketItemAdapter;
import basketbinding.BasketBinding;
import app.dorsator.DorsaTorFragment;
import blog.BlogPostsAdapter;
import brands.BrandsScreenState;
import app.ui.widget.CategoriesCarouselView;
import chars.CharUtils;
import app.basket5.ClickHandler;
import app.venn.core.VennConfig;
import app.signup.AccountBinding;
import app.signup.DorsaTorBinding;
import app.signup.CollectionScreenBinding;
import app.signup.FrameListBinding;
import app.signup.ListLayoutBinding;
import app.signup.ProductPriceBarBinding;
import app.signup.SignUpBinding;
import databinding.SplitMenuBinding;
import account.details.EulerAccountDetailsFragment;
import app.di.ConfigComponents;
import app.util.DimensionUtils;
import app.discover.DiscoverSplitFragment;
import app.discover.SubCategoryFragment;
import download.FileDownloadTask;
import errors.Failures;
import extractor.BinarySeeker;
import extractor.StreamMetadata;
import filters.CategoryFilters;
import app.retry.FirstValueWrapper;
import app.date.MutationOperation;
import app.date.RequestBuilder;
import identity.OneTapClient;
import app.shared.image.ImageConfig;
import app.instagram.InstagramFeedFragment;
import lang.Outcome;
import lang.Pair2;
import lang.UnhandledBranchException;
import lang.VoidValue;
import logging.Logger2;
import mathutil.ImageSizing;
import discover.MenuUtilKt;
import messaging.RegistrationRpc;
import messaging.Typefaces;
import app.model.Address;
import app.model.Category;
import model.CheckoutSession;
import app.model.CreateCheckoutResponse;
import theme.navbar.NavigationBarTheme;
import app.calendar.AppNavigator;
import prefs.ComposeLambdas;
import app.account.BusinessDetailsFragment;
import app.account.ShopifyCustomerDetails;
import query.QueryLambdas;
import reactive.SubscribeHandler;
import rules.ModelManager;
import rules.ModelWeights;
import rules.Tensor;
import rules.WeightsReadyCallback;
import app.rx.function.ConsumerWithException;
import scope.ComposeStateUtils;
import app.ui.home.SideBarButtonView;
import app.google.signin.SendResultContinuation;
import app.google.signin.SignInStartContinuation;
import signup.LoginFragment;
import source.ObservableSource;
import app.account.state.AccountDetailsEvent;
import store.EventStore;
import app.core.TextHelpers;
import app.crypto.ToolbarStyle;
import sync.SyncGuard;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskContinuation;
import text.CharsetHolder;
import text.StringSplitter;
import theme.LabelTheme;
import transport.WorkScheduler;
import updates.SuccessCallback;
import util.Dialogs;
import util.Intrinsics;
import app.net.body.ProductHelpers;

/**
 * Shared callback object: {@code a_5} selects which callback body runs and {@code b_3} is the object it acts on.
 */
public final class d_2 implements BackNavigationHandler.BackNavigationListener, FileDownloadTask.Callback, SyncGuard.CriticalSection, EventStore.Operation, BinarySeeker.TimestampConverter, CompletionListener, TaskContinuation, ConsumerWithException, ActivityResultCallback, SubscribeHandler, RequestBuilder.QueryConfigurator, SuccessCallback, Observer, Action1 {
    /**
     * Kind code read only by accept, onChanged and call; in each of them any value without its own
     * case lands in that method's default branch, so kind 7 means CHTextView handling in call but
     * BasketFragment handling in accept.
     */
    public final int a_5;
    /**
     * Owner the callback acts on; its runtime type must match what the method or branch reached
     * through a_5 casts it to, and it is never reassigned, so one instance always targets the same
     * object.
     */
    public final Object b_3;

    /**
     * Takes the owner first and the kind second, the reverse of the field order, so callers must
     * pass (target, code) rather than (code, target).
     */
    public d_2(Object owner, int kind) {
        this.a_5 = kind;
        this.b_3 = owner;
    }

    /**
     * Handles the result of the sign-in activity launch; a_5 is ignored and the owner is always a
     * GoogleSignInActivity.
     */
    @Override
    public final void onActivityResult(Object value) {
        GoogleSignInActivity googleSignInActivity = (GoogleSignInActivity) this.b_3;
        ActivityResult activityResult = (ActivityResult) value;
        Intrinsics.checkNotNullParameter(googleSignInActivity, "this$0");
        try {
            // A null result intent ends the callback without doing anything, and no failure is
            // reported for that case.
            Intent intent = activityResult.b;
            if (intent != null) {
                OneTapClient oneTapClient = googleSignInActivity.oneTapClient;
                if (oneTapClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
                    throw null;
                }
                // Only a non-null id token starts the sign-in continuation; a credential without a
                // token is dropped silently, just like a missing intent.
                String idToken = oneTapClient.credentialFrom(intent).idToken;
                if (idToken != null) {
                    // The continuation runs in the activity's lifecycle scope, so it is tied to
                    // the activity's lifecycle rather than to this callback object.
                    ComposeStateUtils.lifecycleScope(googleSignInActivity).launch(new SignInStartContinuation(googleSignInActivity, idToken, null));
                }
            }
        } catch (Exception e2) {
            // Any exception thrown while reading the credential is wrapped as an Outcome.Failure
            // and handed to a deferred continuation, so errors go back through the activity
            // instead of propagating to the result caller.
            Outcome.Failure failure = Failures.createFailure(e2);
            ComposeStateUtils.lifecycleScope(googleSignInActivity).launchDeferred(new SendResultContinuation(failure, googleSignInActivity, null));
        }
    }

    /**
     * Consumer entry point: the case chosen by a_5 fixes both the owner type and the payload type,
     * and every branch returns right after its own work, so no case falls through into the next.
     */
    @Override
    public final void accept(Object value) {
        switch (this.a_5) {
            case 8: {
                ConfigComponents configComponents = (ConfigComponents) this.b_3;
                String str = (String) value;
                Intrinsics.checkNotNullParameter(configComponents, "this$0");
                Logger2.info("Refreshed customer shopify access token");
                // Overwrites any earlier token stored under the same preference key, so the last
                // refresh wins.
                ComposeLambdas.putString(configComponents.shopifyPreferences.preferences, "customerShopifyAccessToken", str);
                return;
            }
            case 11: {
                CustomerRepository customerRepository = (CustomerRepository) this.b_3;
                ShopifyCustomerDetails shopifyCustomerDetails = (ShopifyCustomerDetails) value;
                Intrinsics.checkNotNullParameter(customerRepository, "this$0");
                // Replaces the repository's cached customer with the latest emission; a later
                // emission overwrites it again.
                customerRepository.cachedCustomer = shopifyCustomerDetails;
                return;
            }
            case 14: {
                BusinessDetailsFragment businessDetailsFragment = (BusinessDetailsFragment) this.b_3;
                Pair2 pair2 = (Pair2) value;
                Intrinsics.checkNotNullParameter(businessDetailsFragment, "this$0");
                // The pair carries latitude first and longitude second as boxed Numbers; both are
                // stored before updateCoordinatesText runs, so the text never shows a half-updated
                // coordinate.
                businessDetailsFragment.latitude = ((Number) pair2.first).doubleValue();
                businessDetailsFragment.longitude = ((Number) pair2.second).doubleValue();
                businessDetailsFragment.updateCoordinatesText();
                return;
            }
            case 15: {
                AccountFragment accountFragment = (AccountFragment) this.b_3;
                Address address = (Address) value;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                AccountBinding accountBinding = accountFragment.binding;
                // Every binding access in this method throws if the binding was never assigned, so
                // these branches must only fire after the owner's view has been set up.
                if (accountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AddressView addressView = accountBinding.addressView;
                Intrinsics.checkNotNullExpressionValue(address, "it");
                addressView.setupAddress(address);
                return;
            }
            case 16: {
                AccountFragmentV2 accountFragment2 = (AccountFragmentV2) this.b_3;
                VoidValue voidValue = (VoidValue) value;
                Intrinsics.checkNotNullParameter(accountFragment2, "this$0");
                // The payload carries no data; the emission only acts as a signal to refresh the
                // fragment.
                accountFragment2.refresh();
                return;
            }
            case 18: {
                AccountDetailsViewModel accountDetailsViewModel = (AccountDetailsViewModel) this.b_3;
                VoidValue voidValue = (VoidValue) value;
                Intrinsics.checkNotNullParameter(accountDetailsViewModel, "this$0");
                // Posts Loaded to the events stream; the kind 17 branch of onChanged reacts to
                // Loaded by showing the reset-password dialog.
                accountDetailsViewModel.mutableEvents.postValue(AccountDetailsEvent.Loaded.INSTANCE);
                return;
            }
            case 19: {
                AuctionBidActivity auctionBidActivity = (AuctionBidActivity) this.b_3;
                Throwable th2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(auctionBidActivity, "this$0");
                // Logs the error before telling the activity the bid failed, so the cause is
                // recorded even if onBidFailed changes the UI.
                Logger2.error(th2);
                auctionBidActivity.onBidFailed();
                return;
            }
            case 20: {
                CheckoutActivityV2 checkoutActivityV2 = (CheckoutActivityV2) this.b_3;
                CreateCheckoutResponse createCheckoutResponse = (CreateCheckoutResponse) value;
                Intrinsics.checkNotNullParameter(checkoutActivityV2, "this$0");
                // Three outcomes: with a session the store is opened and completion polling
                // starts; with no session but user errors, those errors are shown and the pay
                // buttons are reset; with neither, nothing happens.
                CheckoutSession checkoutSession = createCheckoutResponse.success;
                if (checkoutSession != null) {
                    AppNavigator appNavigator = checkoutActivityV2.router;
                    if (appNavigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                    String str2 = checkoutSession != null ? checkoutSession.url : null;
                    Iterable queryParams = checkoutActivityV2.getVennSharedPreferences().getCheckoutQueryParams();
                    // A session without a URL opens the store with an empty string instead of
                    // null.
                    if (str2 != null) {
                        Uri.Builder buildUpon = Uri.parse(str2).buildUpon();
                        // Each stored parameter has the form "name~value".
                        for (String str3 : (Iterable<String>) queryParams) {
                            // Only the first two parts are used; a stored entry "ref~app" appends
                            // ref=app to the session URL, and an entry with no '~' gives a single
                            // part, so the get(1) call throws.
                            List parts = StringSplitter.split(str3, new String[]{"~"}, 0, 6);
                            buildUpon.appendQueryParameter((String) parts.get(0), (String) parts.get(1));
                        }
                        // buildUpon keeps the URL's existing query and appends after it, so stored
                        // parameters add to the session's own parameters and do not replace them.
                        str2 = buildUpon.toString();
                        Intrinsics.checkNotNullExpressionValue(str2, "builder.toString()");
                    } else {
                        str2 = "";
                    }
                    appNavigator.openStore(str2);
                    BasketViewModel basketViewModel = (BasketViewModel) checkoutActivityV2.basketViewModel.getValue();
                    // A missing session id becomes an empty string, so polling always receives a
                    // non-null id along with the current basket total.
                    String str4 = checkoutSession != null ? checkoutSession.id : null;
                    if (str4 == null) {
                        str4 = "";
                    }
                    BigDecimal bigDecimal = checkoutActivityV2.totalBasketCost;
                    Intrinsics.checkNotNullExpressionValue(bigDecimal, "totalBasketCost");
                    basketViewModel.pollForCheckoutCompletion(str4, bigDecimal);
                } else if (!createCheckoutResponse.userErrors.isEmpty()) {
                    checkoutActivityV2.handleCheckoutErrors(createCheckoutResponse.userErrors);
                    checkoutActivityV2.resetPayButtons();
                }
                return;
            }
            case 21: {
                // The pair holds the basket count first and the wishlist count second; both tab
                // titles are rebuilt from configuration on every emission.
                DorsaTorFragment dorsaTorFragment = (DorsaTorFragment) this.b_3;
                Pair2 pair22 = (Pair2) value;
                Intrinsics.checkNotNullParameter(dorsaTorFragment, "this$0");
                DorsaTorThemeConfig dorsaTorTheme = dorsaTorFragment.getVennConfig().getTheme2().getDorsaTorTheme();
                String basketTabTitle;
                // Basket title sources in order: the theme's basket tab title, then the label of
                // navigation tab 0, then the info basket title with its first letter capitalised,
                // and finally a string resource.
                if (dorsaTorTheme == null || (basketTabTitle = dorsaTorTheme.getBasketTabTitle()) == null) {
                    NavigationBarTheme basketTab = DimensionUtils.navigationTab(dorsaTorFragment.getVennConfig(), 0);
                    LabelTheme basketLabel;
                    if (basketTab != null && (basketLabel = basketTab.title) != null) {
                        basketTabTitle = basketLabel.text;
                    } else {
                        basketTabTitle = null;
                    }
                    if (basketTabTitle == null) {
                        basketTabTitle = dorsaTorFragment.getVennConfig().getInfo().getBasketTitle();
                        if (basketTabTitle != null) {
                            // An empty info title skips capitalisation and is still used as is, so
                            // the result becomes " (n)" with an empty name.
                            if (basketTabTitle.length() > 0) {
                                // Capitalise the first letter of the configured basket title.
                                StringBuilder builder = new StringBuilder();
                                char firstChar = basketTabTitle.charAt(0);
                                String firstLetter;
                                if (Character.isLowerCase(firstChar)) {
                                    Locale locale = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                    firstLetter = CharUtils.titlecase(firstChar, locale);
                                } else {
                                    firstLetter = String.valueOf(firstChar);
                                }
                                StringBuilder capitalized = builder.append((Object) firstLetter);
                                String substring = basketTabTitle.substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                basketTabTitle = capitalized.append(substring).toString();
                            }
                        }
                    }
                }
                String str;
                // Any title found so far gets the count appended, so an info title "basket" with 3
                // items shows "Basket (3)". Only when no title exists at all does the
                // your_basket_count resource take the count instead.
                if (basketTabTitle == null || (str = TextHelpers.builderOfBoth(basketTabTitle, " (").append(((Number) pair22.first).intValue()).append(')').toString()) == null) {
                    str = dorsaTorFragment.getString(R.string.your_basket_count, pair22.first);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.your_basket_count, pair.first)");
                }
                NavigationBarTheme wishlistTab = DimensionUtils.navigationTab(dorsaTorFragment.getVennConfig(), 1);
                LabelTheme wishlistLabel;
                String wishlistLabelText;
                String str6;
                // Wishlist title: the label of navigation tab 1 with the count appended, e.g.
                // "Saved (2)". Failing that, the theme's wishlist title is used without any count,
                // and failing that, the wishlist_count resource with the count.
                if (wishlistTab == null || (wishlistLabel = wishlistTab.title) == null || (wishlistLabelText = wishlistLabel.text) == null || (str6 = TextHelpers.builderOfBoth(wishlistLabelText, " (").append(((Number) pair22.second).intValue()).append(')').toString()) == null) {
                    DorsaTorThemeConfig dorsaTorTheme2 = dorsaTorFragment.getVennConfig().getTheme2().getDorsaTorTheme();
                    if (dorsaTorTheme2 != null) {
                        str6 = dorsaTorTheme2.getWishlistTabTitle();
                    } else {
                        str6 = null;
                    }
                    if (str6 == null) {
                        str6 = dorsaTorFragment.getString(R.string.wishlist_count, pair22.second);
                        Intrinsics.checkNotNullExpressionValue(str6, "getString(R.string.wishlist_count, pair.second)");
                    }
                }
                // Both titles are set before the selection callbacks below replay, so those
                // callbacks see the new text.
                dorsaTorFragment.setTabTitle(1, str6);
                dorsaTorFragment.setTabTitle(0, str);
                DorsaTorBinding dorsaTorBinding = dorsaTorFragment.binding;
                if (dorsaTorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Replays unselect and select for the tab already selected so the fragment's
                // selection handling runs again after the titles change; with no selection (-1) or
                // any other position, neither callback runs.
                int selectedTabPosition = ((TabLayout) dorsaTorBinding.tabLayout).getSelectedTabPosition();
                if (selectedTabPosition == 0) {
                    DorsaTorBinding dorsaTorBinding2 = dorsaTorFragment.binding;
                    if (dorsaTorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dorsaTorFragment.onTabUnselected(((TabLayout) dorsaTorBinding2.tabLayout).getTabAt(1));
                    DorsaTorBinding dorsaTorBinding3 = dorsaTorFragment.binding;
                    if (dorsaTorBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dorsaTorFragment.onTabSelected(((TabLayout) dorsaTorBinding3.tabLayout).getTabAt(0));
                } else if (selectedTabPosition == 1) {
                    DorsaTorBinding dorsaTorBinding4 = dorsaTorFragment.binding;
                    if (dorsaTorBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dorsaTorFragment.onTabUnselected(((TabLayout) dorsaTorBinding4.tabLayout).getTabAt(0));
                    DorsaTorBinding dorsaTorBinding5 = dorsaTorFragment.binding;
                    if (dorsaTorBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dorsaTorFragment.onTabSelected(((TabLayout) dorsaTorBinding5.tabLayout).getTabAt(1));
                }
                return;
            }
            case 22: {
                MostRecentBlogPostsView mostRecentBlogPostsView = (MostRecentBlogPostsView) this.b_3;
                FirstValueWrapper firstValueWrapper = (FirstValueWrapper) value;
                Intrinsics.checkNotNullParameter(mostRecentBlogPostsView, "this$0");
                // Only the first value is applied; later emissions wrapped with isFirstValue false
                // leave the list and progress bar as they are.
                if (firstValueWrapper.isFirstValue) {
                    BlogPostsAdapter blogPostsAdapter = mostRecentBlogPostsView.adapter;
                    List list = (List) firstValueWrapper.value;
                    blogPostsAdapter.getClass();
                    Intrinsics.checkNotNullParameter(list, "blogPosts");
                    // Replaces the whole post list and refreshes every row, since the adapter is
                    // given no item-level change.
                    blogPostsAdapter.posts = list;
                    blogPostsAdapter.notifyDataSetChanged();
                    ListLayoutBinding listLayoutBinding = mostRecentBlogPostsView.binding;
                    if (listLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = (ProgressBar) listLayoutBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    // Visibility 4 is View.INVISIBLE, so the progress bar keeps its layout space
                    // while hidden.
                    progressBar.setVisibility(4);
                }
                return;
            }
            case 25: {
                InstagramFeedFragment instagramFeedFragment = (InstagramFeedFragment) this.b_3;
                // The emitted list itself is not read here; this branch only swaps the progress
                // bar for the recycler view (0 is View.VISIBLE), and the data comes from
                // elsewhere.
                List list2 = (List) value;
                Intrinsics.checkNotNullParameter(instagramFeedFragment, "this$0");
                ProductPriceBarBinding productPriceBarBinding = instagramFeedFragment.binding;
                if (productPriceBarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProductHelpers.setVisible((ProgressBar) productPriceBarBinding.progressBar, false);
                ProductPriceBarBinding productPriceBarBinding2 = instagramFeedFragment.binding;
                if (productPriceBarBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) productPriceBarBinding2.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                recyclerView.setVisibility(0);
                return;
            }
            case 26: {
                LoginFragment loginFragment = (LoginFragment) this.b_3;
                Throwable th3 = (Throwable) value;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                SignUpBinding signUpBinding = loginFragment.binding;
                // Unlike the other branches this one uses a plain null check, so a missing binding
                // fails with that check's exception rather than the uninitialized-property one.
                Intrinsics.checkNotNull(signUpBinding);
                signUpBinding.signUpButton.setIsLoadingSafely(false);
                // The throwable is not logged or shown; the user always sees the same sign-up
                // error message.
                Dialogs.showMessage(loginFragment, R.string.sign_up_error, R.string.check_signup_details);
                return;
            }
            case 27: {
                CategoriesCarouselView categoriesCarouselView = (CategoriesCarouselView) this.b_3;
                Throwable th4 = (Throwable) value;
                Intrinsics.checkNotNullParameter(categoriesCarouselView, "this$0");
                FrameListBinding frameListBinding = categoriesCarouselView.binding;
                if (frameListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 8 is View.GONE, so the whole carousel gives up its space after a load
                // error; the error is logged afterwards.
                frameListBinding.getFrameLayout().setVisibility(8);
                Logger2.error(th4);
                return;
            }
            case 28: {
                BrandsViewModel brandsViewModel = (BrandsViewModel) this.b_3;
                BrandsScreenState.Ready ready = (BrandsScreenState.Ready) value;
                Intrinsics.checkNotNullParameter(brandsViewModel, "this$0");
                // Publishes the ready state unchanged; the branch does no mapping of its own.
                brandsViewModel.state.setValue(ready);
                return;
            }
            default: {
                // Default branch, reached by any kind without a case above; it renders the basket
                // item list and toggles its views by whether the list is empty.
                BasketFragment basketFragment = (BasketFragment) this.b_3;
                List list3 = (List) value;
                Intrinsics.checkNotNullParameter(basketFragment, "this$0");
                boolean isEmpty = list3.isEmpty();
                BasketBinding basketBinding = basketFragment.binding;
                if (basketBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProductHelpers.setInvisible((RecyclerView) basketBinding.recyclerView, !isEmpty);
                BasketBinding basketBinding2 = basketFragment.binding;
                if (basketBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProductHelpers.setInvisible(basketBinding2.contentView, !isEmpty);
                BasketBinding basketBinding3 = basketFragment.binding;
                if (basketBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = basketBinding3.totalTextView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.totalTextView");
                // The total is shown for a non-empty basket and removed (GONE) for an empty one.
                view.setVisibility(isEmpty ? 8 : 0);
                BasketBinding basketBinding4 = basketFragment.binding;
                if (basketBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = basketBinding4.titleTextView;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.titleTextView");
                // The title is removed for the NoActionBar and SearchBar toolbar styles whether or
                // not the basket is empty.
                view2.setVisibility((basketFragment.getFragmentStyle() == ToolbarStyle.NoActionBar || basketFragment.getFragmentStyle() == ToolbarStyle.SearchBar) ? 8 : 0);
                BasketBinding basketBinding5 = basketFragment.binding;
                if (basketBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppBarLayout appBarLayout = (AppBarLayout) basketBinding5.appBarLayout;
                Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBarLayout");
                BasketBinding basketBinding6 = basketFragment.binding;
                if (basketBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = basketBinding6.totalTextView;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.totalTextView");
                // The app bar is hidden only when both the total and the title are gone.
                boolean z = view3.getVisibility() == 8;
                if (z) {
                    BasketBinding basketBinding7 = basketFragment.binding;
                    if (basketBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view4 = basketBinding7.titleTextView;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.titleTextView");
                    if (view4.getVisibility() == 8) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
                appBarLayout.setVisibility(z ? 8 : 0);
                BasketBinding basketBinding8 = basketFragment.binding;
                if (basketBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProductHelpers.setVisible(basketBinding8.emptyView, isEmpty);
                BasketItemAdapter basketItemAdapter = basketFragment.basketItemAdapter;
                if (basketItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basketItemAdapter");
                    throw null;
                }
                // The adapter's items are replaced and fully refreshed after the visibility
                // changes, so an empty list still clears old rows.
                basketItemAdapter.basketItems = list3;
                basketItemAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * The owner here is an Intent; the pending task argument is not read.
     */
    @Override
    public void deliverIntent(PendingTask task) {
        Typefaces.handleIntent((Intent) this.b_3);
    }

    /**
     * Reads a weights file: a little-endian int header length, a JSON header mapping tensor names to shapes,
     * then the float data of each tensor in sorted name order.
     */
    @Override
    public final void loadLocaleFile(File file) {
        // Handlers that each get the same parsed model once loading succeeds; if any step below
        // fails, none of them is called.
        List list = (List) this.b_3;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap keyMappingAtStart = ModelWeights.KEY_MAPPING;
        HashMap<String, Tensor> weights = null;
        try {
            InputStream fileInputStream = new FileInputStream(file);
            // The buffer is sized by available() at open time and then filled with readFully, so
            // the whole file is held in memory at once.
            int available = fileInputStream.available();
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            byte[] bArr = new byte[available];
            dataInputStream.readFully(bArr);
            dataInputStream.close();
            // Files shorter than the 4-byte length prefix leave weights null, which skips every
            // later step.
            if (available >= 4) {
                ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                wrap.order(ByteOrder.LITTLE_ENDIAN);
                int headerLength = wrap.getInt();
                // The header must fit in the file: with a header length of 120, the JSON occupies
                // bytes 4 to 123 and tensor data starts at byte 124.
                if (available >= headerLength + 4) {
                    String str = new String(bArr, 4, headerLength, CharsetHolder.defaultCharset);
                    JSONObject jSONObject = new JSONObject(str);
                    JSONArray names = jSONObject.names();
                    int length = names.length();
                    String[] strArr = new String[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        strArr[i2] = names.getString(i2);
                    }
                    // Sorting the names fixes the order in which tensor data is read, so the data
                    // section must be written in the same sorted name order.
                    if (length > 1) {
                        Arrays.sort(strArr);
                    }
                    HashMap<String, Tensor> parsed = new HashMap<>();
                    int offset = headerLength + 4;
                    for (int i5 = 0; i5 < length; i5++) {
                        String str2 = strArr[i5];
                        if (str2 != null) {
                            JSONArray jSONArray = jSONObject.getJSONArray(str2);
                            int length2 = jSONArray.length();
                            // The element count is the product of the dimensions: shape [3, 4]
                            // gives 12 floats, which is 48 bytes. An empty shape array gives a
                            // count of 1.
                            int count = 1;
                            int[] shape = new int[length2];
                            for (int i7 = 0; i7 < length2; i7++) {
                                int dimension = jSONArray.getInt(i7);
                                shape[i7] = dimension;
                                count *= dimension;
                            }
                            int byteCount = count * 4;
                            // If any tensor runs past the end of the file, the whole result is
                            // discarded, not just that tensor.
                            if (offset + byteCount > available) {
                                parsed = null;
                                break;
                            }
                            ByteBuffer wrap2 = ByteBuffer.wrap(bArr, offset, byteCount);
                            wrap2.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            // The float view starts at the tensor's offset and reads little-endian
                            // floats into the tensor's data array.
                            wrap2.asFloatBuffer().get(tensor.data, 0, count);
                            parsed.put(str2, tensor);
                            offset += byteCount;
                        }
                    }
                    weights = parsed;
                }
            }
        } catch (Exception e2) {
            // Any failure, such as malformed JSON, a bad header length or an I/O error, is treated
            // the same as a malformed file: no weights.
            weights = null;
        }
        HashMap<String, Tensor> renamed = null;
        // Keys found in KEY_MAPPING are renamed and all others keep their names; a key that maps
        // to null cancels the whole renamed map.
        if (weights != null) {
            renamed = new HashMap<>();
            HashMap keyMapping = ModelWeights.KEY_MAPPING;
            for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                if (keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        ModelWeights model;
        if (renamed != null) {
            // The ModelWeights constructor may reject the tensor map, and that rejection is caught
            // and treated like a parse failure.
            try {
                model = new ModelWeights(renamed);
            } catch (Exception e3) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            // Every handler downloads its own rule file, and WeightsReadyCallback pairs that
            // download with the single shared model instance.
            for (ModelManager.TaskHandler handler : (List<ModelManager.TaskHandler>) list) {
                String fileName = com.dordavel.channel.plugin.android.activity.lounge.d_2.b(new StringBuilder().append(handler.useCase).append('_'), handler.versionId, "_rule");
                ModelManager.TaskHandler.Loader.download(handler.ruleUri, fileName, new WeightsReadyCallback(handler, model));
            }
        }
    }

    /**
     * Starts a customer address query when subscribed and passes the result to the subscriber's
     * emitter through DefaultAddressFetcher; the owner is always an AddressRepository.
     */
    @Override
    public final void handleSubscription(ObservableSource.Emitter emitter) {
        AddressRepository addressRepository = (AddressRepository) this.b_3;
        Intrinsics.checkNotNullParameter(addressRepository, "this$0");
        RequestBuilder.QueryDefinition queryDefinition = RequestBuilder.define(new ProfileListener(addressRepository));
        MutationOperation operation = (MutationOperation) addressRepository.shopifyGraphClientFactory.create().query(queryDefinition).enqueue(new DefaultAddressFetcher(emitter));
    }

    @Override
    public void configureQuery(RequestBuilder.QueryDefinition queryDefinition) {
        CustomerQueryConfigurator configurator = (CustomerQueryConfigurator) this.b_3;
        Intrinsics.checkNotNullParameter(configurator, "this$0");
        // Selects the configurator's customer query fields on the given definition; the second
        // argument is passed through as constructed.
        queryDefinition.select(configurator.customerQuery.fields(), new QueryLambdas(23));
    }

    /**
     * Turns the registration task's Bundle into a token string. The registration_id key is tried
     * first, then unregistered. If neither is present, the error key decides which IOException is
     * thrown.
     */
    @Override
    public Object getRegistrationToken(PendingTask task) {
        try {
            ((RegistrationRpc) this.b_3).getClass();
            BaseBundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string != null || (string = bundle.getString("unregistered")) != null) {
                    return string;
                }
                String string2 = bundle.getString("error");
                // An error value of "RST" is reported as INSTANCE_ID_RESET, any other error text
                // becomes the exception message as is, and a bundle with none of the three keys is
                // logged in full and reported as SERVICE_NOT_AVAILABLE.
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (string2 != null) {
                    throw new IOException(string2);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            } else {
                // A null result bundle is also reported as SERVICE_NOT_AVAILABLE.
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            // Rethrows the IOException, or anything else caught, unchanged and unwrapped even
            // though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The owner is always a BillingDetailsView; the key event and view are forwarded unchanged
     * with it to the static handler.
     */
    @Override
    public final void onBackEventDetected(KeyEvent keyEvent, View view) {
        BillingDetailsView.d((BillingDetailsView) this.b_3, keyEvent, view);
    }

    /**
     * Observer entry point; kind 17 and kind 23 have their own branches and every other kind uses
     * the subcategory branch.
     */
    @Override
    public void onChanged(Object value) {
        switch (this.a_5) {
            case 17: {
                EulerAccountDetailsFragment accountDetailsFragment3 = (EulerAccountDetailsFragment) this.b_3;
                AccountDetailsEvent accountDetailsEvent = (AccountDetailsEvent) value;
                accountDetailsFragment3.getClass();
                // Loaded, which the kind 18 branch of accept posts, shows the reset-password
                // message. SaveRequested shows the generic error and Dismissed shows a short toast
                // (duration 0 is Toast.LENGTH_SHORT). Any other event throws.
                if (Intrinsics.areEqual(accountDetailsEvent, AccountDetailsEvent.Loaded.INSTANCE)) {
                    Dialogs.showMessage(accountDetailsFragment3, R.string.reset_password, R.string.reset_password_result);
                    return;
                } else if (Intrinsics.areEqual(accountDetailsEvent, AccountDetailsEvent.SaveRequested.INSTANCE)) {
                    Dialogs.showMessage(accountDetailsFragment3, R.string.error, R.string.generic_error_occurred);
                    return;
                } else if (Intrinsics.areEqual(accountDetailsEvent, AccountDetailsEvent.Dismissed.INSTANCE)) {
                    Toast.makeText(accountDetailsFragment3.getContext(), R.string.account_details_saved_success, 0).show();
                    return;
                } else {
                    throw new UnhandledBranchException();
                }
            }
            case 23: {
                DiscoverSplitFragment discoverSplitFragment = (DiscoverSplitFragment) this.b_3;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(discoverSplitFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "categories");
                int size = list.size();
                // Builds one side-bar button and one divider for each category, in list order.
                // This branch only adds views, so it never removes buttons left from an earlier
                // emission.
                for (int index = 0; index < size; index++) {
                    Context requireContext = discoverSplitFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    SideBarButtonView sideBarButtonView = new SideBarButtonView(requireContext);
                    Category category = (Category) list.get(index);
                    VennConfig vennConfig = discoverSplitFragment.vennConfig;
                    if (vennConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                        throw null;
                    }
                    Iterator<SplitParentStyleOverrides> iterator = vennConfig.getInfo().getSplitParentStyleOverrides().iterator();
                    SplitParentStyleOverrides splitParentStyleOverrides = null;
                    // Only the first override whose id matches the category id is applied; with no
                    // match the button keeps its default style.
                    while (iterator.hasNext()) {
                        SplitParentStyleOverrides candidate = iterator.next();
                        if (Intrinsics.areEqual(candidate.getId(), category.id)) {
                            splitParentStyleOverrides = candidate;
                            break;
                        }
                    }
                    if (splitParentStyleOverrides != null) {
                        sideBarButtonView.applyStyle(splitParentStyleOverrides.getStyle());
                    }
                    sideBarButtonView.setTitle(category.title);
                    // A category without products gets a disabled button and no click listener, so
                    // it shows in the menu but cannot be chosen.
                    sideBarButtonView.setEnabled(!category.products.isEmpty());
                    ImageConfig imageConfig = category.image;
                    String str = imageConfig != null ? imageConfig.url : null;
                    if (str != null) {
                        sideBarButtonView.setIcon(str);
                    }
                    if (sideBarButtonView.isEnabled()) {
                        sideBarButtonView.setOnClickListener(new ClickHandler(3, discoverSplitFragment, sideBarButtonView));
                    }
                    // The button is recorded in sideMenuItems even when the binding or container
                    // is missing and the button is never attached.
                    discoverSplitFragment.sideMenuItems.add(sideBarButtonView);
                    SplitMenuBinding splitMenuBinding = discoverSplitFragment.binding;
                    if (splitMenuBinding != null) {
                        ViewGroup container = splitMenuBinding.container;
                        if (container != null) {
                            container.addView(sideBarButtonView);
                        }
                    }
                    Context requireContext2 = discoverSplitFragment.requireContext();
                    View view = new View(requireContext2);
                    view.setBackgroundColor(discoverSplitFragment.requireContext().getColor(R.color.superLightGrey));
                    // Each divider is a 96 dp by 1 dp view, converted to pixels and placed after
                    // its button in the same container.
                    int width = DimensionUtils.dpToPx(96);
                    int height = DimensionUtils.dpToPx(1);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                    SplitMenuBinding splitMenuBinding2 = discoverSplitFragment.binding;
                    if (splitMenuBinding2 != null) {
                        ViewGroup container2 = splitMenuBinding2.container;
                        if (container2 != null) {
                            container2.addView(view, params);
                        }
                    }
                }
                return;
            }
            default: {
                SubCategoryFragment subCategoryFragment = (SubCategoryFragment) this.b_3;
                Iterable categories = (List) value;
                Intrinsics.checkNotNullParameter(subCategoryFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(categories, "categories");
                ArrayList arrayList = new ArrayList<>();
                Category category2 = null;
                // Searches each top-level category for the stored uuid and keeps the first hit;
                // once found, the remaining categories are passed over without another search.
                for (Category category3 : (Iterable<Category>) categories) {
                    if (category2 == null) {
                        category2 = MenuUtilKt.findCategory(category3, (String) subCategoryFragment.subCategoryUuid.getValue());
                    }
                }
                String string = subCategoryFragment.getString(R.string.view_all);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.view_all)");
                VennConfig vennConfig2 = subCategoryFragment.vennConfig;
                if (vennConfig2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                    throw null;
                }
                // The "view all" label is uppercased in the default locale only when the theme
                // asks for it.
                if (vennConfig2.getTheme2().getViewAllUppercased()) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    string = string.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toUpperCase(locale)");
                }
                // If no category matches the uuid, the title is left as it was and the list stays
                // empty, so the adapter receives whatever the filter returns for an empty list.
                if (category2 != null) {
                    CollectionScreenBinding collectionScreenBinding = subCategoryFragment.binding;
                    if (collectionScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) collectionScreenBinding.titleText).setText(category2.title);
                    arrayList.addAll(category2.products);
                    VennConfig vennConfig3 = subCategoryFragment.vennConfig;
                    if (vennConfig3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                        throw null;
                    }
                    // When enabled, a trailing "view all" entry is appended with the subcategory
                    // id, the label and that id's image URL from the config. An id without an
                    // image uses an empty URL.
                    if (vennConfig3.getInfo().getDiscoverViewAllEnabled()) {
                        String str3 = (String) subCategoryFragment.subCategoryId.getValue();
                        VennConfig vennConfig4 = subCategoryFragment.vennConfig;
                        if (vennConfig4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                            throw null;
                        }
                        String str4 = (String) vennConfig4.getInfo().getCategoryImages().get((String) subCategoryFragment.subCategoryId.getValue());
                        String imageUrl = str4 == null ? "" : str4;
                        ImageConfig imageConfig = new ImageConfig(29, imageUrl);
                        arrayList.add(new Category(str3, string, null, null, imageConfig, null, null, null, 1004));
                    }
                }
                VennConfig vennConfig5 = subCategoryFragment.vennConfig;
                if (vennConfig5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                    throw null;
                }
                ArrayList filtered = CategoryFilters.filterForDisplay(vennConfig5, arrayList);
                // Assigns the filtered list to the adapter's items; this branch makes no
                // change-notification call of its own.
                subCategoryFragment.adapter.items = filtered;
                return;
            }
        }
    }

    /**
     * Chooses how to start an available app update. Update type 1 is used when the update has been
     * available at least 4 days and that type is allowed. Otherwise type 0 is used when it is
     * allowed, and in any other case no update starts.
     */
    @Override
    public void onSuccess(Object value) {
        try {
            MainActivity mainActivity = (MainActivity) this.b_3;
            UpdateInfo updateInfo = (UpdateInfo) value;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            // With staleness 5 and type 1 allowed, the first branch runs. With staleness 2,
            // control moves to the type 0 check even when type 1 is allowed.
            if (updateInfo.availability() == 2 && updateInfo.stalenessDays() >= 4 && updateInfo.intentFor(UpdateOptions.ofType(1)) != null) {
                UpdateManager updateManager = mainActivity.appUpdateManager;
                if (updateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                updateManager.startUpdate(updateInfo, 1, mainActivity);
            } else if (updateInfo.availability() == 2 && updateInfo.intentFor(UpdateOptions.ofType(0)) != null) {
                UpdateManager updateManager2 = mainActivity.appUpdateManager;
                if (updateManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                updateManager2.startUpdate(updateInfo, 0, mainActivity);
            }
        } catch (Throwable thrown) {
            // Any failure, including the uninitialized update manager, is rethrown unchanged to
            // the caller of onSuccess.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a time in microseconds to a sample position of the owner's stream metadata; a_5 is
     * ignored.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        StreamMetadata streamMetadata = (StreamMetadata) this.b_3;
        // Multiplying before dividing keeps precision: 500000 µs at 44100 Hz gives 22050, which is
        // then passed to constrain with bounds 0 and totalSamples - 1.
        return ImageSizing.constrain(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L);
    }

    /**
     * Each case casts the owner and the value to the pair of types its static helper takes. Case 6
     * calls the owner's own handleAction instead, and any code outside 0 to 6 uses the CHTextView
     * default.
     */
    @Override
    public void call(Object value) {
        switch (this.a_5) {
            case 0:
                TypingManager.a((Typing) this.b_3, (Long) value);
                return;
            case 1:
                UploadStateHolder.b((UploadStateHolder) this.b_3, (UploadCountProgress) value);
                return;
            case 2:
                ChatsActivity.x((ChatsActivity) this.b_3, (StartButtonState) value);
                return;
            case 3:
                LoungeActivity.E((LoungeActivity) this.b_3, (List) value);
                return;
            case 4:
                LoungePresenter.c((LoungePresenter) this.b_3, (Language) value);
                return;
            case 5:
                SettingsHeaderView.b((SettingsHeaderView) this.b_3, (String) value);
                return;
            case 6:
                ((AbstractPresenter) this.b_3).handleAction((ActionType) value);
                return;
            default:
                CHTextView.d((CHTextView) this.b_3, (Language) value);
                return;
        }
    }

    /**
     * Returns whatever runPendingWork produces; the owner is always a WorkScheduler.
     */
    @Override
    public Object execute() {
        return ((WorkScheduler) this.b_3).runPendingWork();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does not check the type, so even a checked exception
        // leaves unwrapped. The method never returns normally, and its RuntimeException return
        // type only lets callers write "throw sneakyThrow(...)" so that the compiler sees a throw.
        throw (T) thrown;
    }
}
