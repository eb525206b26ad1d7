/*
 * Routes a click to one of many screen-level actions through a single View.OnClickListener,
 * selected by the integer kind. The constructor stores kind and a target object, and onClick
 * switches on kind, casts target to the type that branch expects, and runs that screen's action.
 * Actions include navigating through routers, finishing activities or popping fragment back
 * stacks, validating and submitting address and checkout forms through reactive chains, requesting
 * a payment token, opening a chat window and adding to the basket. Callers must pair each kind
 * with a target of the matching type, or the cast in that branch throws ClassCastException.
 */
package app.callbacks4;

import app.account.AccountAddressFragment;
import app.account.AccountChildFragment;
import app.account.AuctionBidWithProduct;
import app.account.CustomerMapper;
import app.account.ResultMapper;
import app.account.SettingsFragment;
import app.account.ToolbarStyle;
import app.model.Address;
import app.basket.actions.BasketActions;
import app.subscription.SaveAddressesRequest;
import app.subscription.VennEndpointClient;
import app.basket4.BasketRepository;
import blog.BlogCategoryFragment;
import app.catalog.OutfitProduct;
import app.discover.CategoriesFragment;
import app.chat.ChatSessionHolder;
import app.chatconfig.ChatSession;
import app.basket5.CheckoutActivityConsumer;
import app.basket5.GooglePayFlowData;
import app.basket5.GooglePayTokenCallback;
import app.checkoutapi.CheckoutAddressService;
import app.common.CommonDialogsKt;
import app.venn.core.VennConfig;
import app.consumers.SuccessConsumer;
import app.errors.ErrorCallback;
import products.FilterSettings;
import app.handlers.ErrorConsumer;
import app.home.HomeFragment;
import app.logging.Logger2;
import app.hilt.base.ProductOutfitCardView;
import app.product.ProductQuantityDialog;
import app.crypto.ShopView;
import app.productgrid.ProductListFragment2;
import app.product3.ProductState;
import app.product3.VariationState;
import app.profile.AccountFragment;
import app.plp.tasks.ProductsListRequest;
import app.rx.CategoryBinding;
import app.search.SearchBarBinding;
import app.shared.util.ProductSort;
import app.ui.ProductCardUi;
import app.util.ImageLoaders;

import app.di.GooglePayConfig;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.signup.AccountAddressBinding;
import app.signup.CheckoutBinding;
import app.signup.GooglePayCheckoutBinding;
import app.signup.PhoneNumberBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.garvatro.android_sdk.CheckoutAPIClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.livechatinc.inappchat.ChatWindowView;
import com.dorravex.android.ui.LockoutActivity;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.ui.basket.BasketItemViewV2;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dorravex.ui.views.VennButton;
import com.dorravex.ui.views.searchbar.SearchBarView;
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView;
import com.dordavel.channel.plugin.android.view.button.MaskImageButton;
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView;
import com.dordavel.channel.plugin.android.view.youtube.ui.DefaultPlayerUiController;

import app.calendar.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import app.login.CustomerService;
import app.login.LoginFlow;
import app.login.LoginNavigator;
import app.login.SupportNotificationService;
import app.login.WelcomeFragment;

/* One click listener shared by many screens; kind selects the action for target. */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 through 28 each have their own case, and every other
     * value, negative ones included, falls to the default branch that treats target as a
     * DefaultPlayerUiController.
     */
    public final int kind;
    /**
     * The object the chosen action runs against; its runtime type must match kind. The listener
     * keeps this reference for as long as the listener itself is referenced.
     */
    public final Object target;

    /**
     * Reads kind once and runs exactly one branch; most branches return without using the clicked
     * view v, and only the last four cases and the default pass v on.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 0:
                int commonDialogsFlags = CommonDialogs.FLAGS;
                CommonDialogs commonDialogs = (CommonDialogs) this.target;
                // Checks target against null before any field access, so a null target fails here
                // with the "this$0" name rather than deeper in the call.
                Intrinsics.checkNotNullParameter(commonDialogs, "this$0");
                commonDialogs.onActionClicked();
                break;
            case 1:
                int lockoutFlags = LockoutActivity.FLAGS_NONE;
                LockoutActivity lockoutActivity = (LockoutActivity) this.target;
                Intrinsics.checkNotNullParameter(lockoutActivity, "this$0");
                // Builds an ACTION_VIEW intent whose data is the lockout screen's button link
                // parsed as a URI; startActivity throws ActivityNotFoundException if no installed
                // app can handle that URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) lockoutActivity.buttonLink.getValue()));
                lockoutActivity.startActivity(intent);
                break;
            case 2:
                int addressFlags = AccountAddressFragment.FLAGS;
                AccountAddressFragment accountAddressFragment = (AccountAddressFragment) this.target;
                Intrinsics.checkNotNullParameter(accountAddressFragment, "this$0");
                // The binding is re-read and null-checked before each use in this branch, so an
                // uninitialized binding throws UninitializedPropertyAccessException at the first
                // access.
                AccountAddressBinding binding2 = accountAddressFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The whole save depends on the form passing validation; when validate() returns
                // false, the branch does nothing and breaks at the outer break.
                if (binding2.addressForm.validate()) {
                    AccountAddressBinding binding3 = accountAddressFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Sets the save button's loading state before the request is built; this
                    // branch never clears it again.
                    binding3.saveButton.setIsLoadingSafely(true);
                    CustomerService customerService = accountAddressFragment.customerService;
                    if (customerService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerService");
                        throw null;
                    }
                    AccountAddressBinding binding4 = accountAddressFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both addresses are read from the form only after validation has passed, and
                    // each is null-checked below before going into the request.
                    Address billingAddress = binding4.addressForm.getBillingAddress();
                    AccountAddressBinding binding5 = accountAddressFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Address shippingAddress = binding5.addressForm.getShippingAddress();
                    Intrinsics.checkNotNullParameter(billingAddress, "billingAddress");
                    Intrinsics.checkNotNullParameter(shippingAddress, "shippingAddress");
                    // The repository's getClass() call has no use beyond forcing a
                    // NullPointerException here if the repository is null.
                    VennEndpointClient vennEndpointClient = customerService.repository;
                    vennEndpointClient.getClass();
                    // Sends a SaveAddressesRequest holding the billing and shipping addresses; the
                    // response is passed through a CustomerMapper built from customerService, with
                    // the integer argument passed as-is.
                    ft.h_2 savedAddresses = vennEndpointClient.api.saveAddresses(new SaveAddressesRequest(billingAddress, shippingAddress)).h(new CustomerMapper(customerService, 2));
                    ResultMapper resultMapper = new ResultMapper(2);
                    savedAddresses.getClass();
                    // The chain is wrapped in a ResultMapper stage and then by
                    // CategoryBinding.applySchedulers before anything is attached to it.
                    ft.h_2 single = CategoryBinding.applySchedulers(new rt.s_2<>(savedAddresses, resultMapper));
                    SuccessConsumer successConsumer = new SuccessConsumer(accountAddressFragment, 13);
                    ErrorConsumer errorConsumer = new ErrorConsumer(accountAddressFragment, 12);
                    // The observer pairs a success consumer and an error consumer, both bound to
                    // this fragment, so either outcome is reported back to it.
                    pt.f_2 observer = new pt.f_2<>(successConsumer, errorConsumer);
                    single.a(observer);
                    // The same observer instance that was handed to the chain is also stored in
                    // the fragment's getDisposables() container.
                    accountAddressFragment.getDisposables().c(observer);
                    break;
                }
                break;
            case 3:
                int auctionBidFlags = AuctionBidRowView.DEFAULT_FLAGS;
                AuctionBidRowView auctionBidRowView = (AuctionBidRowView) this.target;
                Intrinsics.checkNotNullParameter(auctionBidRowView, "this$0");
                // A row with no auction bid set ignores the click; otherwise it opens the bid's
                // product by productId with false as the second argument.
                AuctionBidWithProduct auctionBidWithProduct = auctionBidRowView.auctionBid;
                if (auctionBidWithProduct != null) {
                    auctionBidRowView.getRouter().openProduct(auctionBidWithProduct.auctionBid.productId, false);
                    break;
                }
                break;
            case 4:
                int settingsFlags = SettingsFragment.FLAGS;
                Intrinsics.checkNotNullParameter((SettingsFragment) this.target, "this$0");
                // getFragmentManager() can return null, for example when the fragment is not
                // attached; in that case the click does nothing.
                FragmentManager fragmentManager = ((SettingsFragment) this.target).getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.P();
                    break;
                }
                break;
            case 5:
                int childFragmentFlags = AccountChildFragment.FLAGS;
                Intrinsics.checkNotNullParameter((AccountChildFragment) this.target, "this$0");
                ((AccountChildFragment) this.target).getParentFragmentManager().P();
                break;
            case 6:
                int accountFlags = AccountFragment.FLAGS;
                Intrinsics.checkNotNullParameter((AccountFragment) this.target, "this$0");
                // The router is a late-initialized field; if it was never set, the click throws
                // instead of navigating.
                Router router = ((AccountFragment) this.target).router;
                if (router != null) {
                    router.openAccountDetails();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            case 7:
                int checkoutFlags = CheckoutActivity.FLAGS;
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                Intrinsics.checkNotNullParameter(checkoutActivity, "this$0");
                CheckoutBinding checkoutBinding = checkoutActivity.binding;
                if (checkoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All four customer values are read from the form first, so later validation and
                // submission work on one snapshot of the input.
                TextInputEditText firstNameEditText = (TextInputEditText) checkoutBinding.firstNameEditText;
                Intrinsics.checkNotNullExpressionValue(firstNameEditText, "binding.firstNameEditText");
                String firstName = ImageLoaders.textOf(firstNameEditText);
                CheckoutBinding checkoutBinding2 = checkoutActivity.binding;
                if (checkoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText lastNameEditText = (TextInputEditText) checkoutBinding2.lastNameEditText;
                Intrinsics.checkNotNullExpressionValue(lastNameEditText, "binding.lastNameEditText");
                String lastName = ImageLoaders.textOf(lastNameEditText);
                CheckoutBinding checkoutBinding3 = checkoutActivity.binding;
                if (checkoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText emailAddressEditText = (TextInputEditText) checkoutBinding3.emailAddressEditText;
                Intrinsics.checkNotNullExpressionValue(emailAddressEditText, "binding.emailAddressEditText");
                String emailAddress = ImageLoaders.textOf(emailAddressEditText);
                CheckoutBinding checkoutBinding4 = checkoutActivity.binding;
                if (checkoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The phone number comes from PhoneNumberView's getPhoneNumber(), not from a text
                // field in this binding.
                String phoneNumber = ((PhoneNumberView) checkoutBinding4.phoneNumberView).getPhoneNumber();
                CheckoutBinding checkoutBinding5 = checkoutActivity.binding;
                if (checkoutBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputLayout) checkoutBinding5.firstNameInputLayout).setError(null);
                CheckoutBinding checkoutBinding6 = checkoutActivity.binding;
                if (checkoutBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputLayout) checkoutBinding6.lastNameInputLayout).setError(null);
                CheckoutBinding checkoutBinding7 = checkoutActivity.binding;
                if (checkoutBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputLayout) checkoutBinding7.emailAddressInputLayout).setError(null);
                CheckoutBinding checkoutBinding8 = checkoutActivity.binding;
                if (checkoutBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The phone field's error lives in PhoneNumberView's own binding, which is
                // null-checked separately from the activity binding.
                PhoneNumberBinding phoneNumberBinding = ((PhoneNumberView) checkoutBinding8.phoneNumberView).binding;
                if (phoneNumberBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputLayout) phoneNumberBinding.phoneNumberInputLayout).setError(null);
                boolean emailValid = true;
                // A valid email is written into the customer details straight away, even if other
                // fields fail later.
                if (CommonDialogsKt.isValidEmail(emailAddress)) {
                    checkoutActivity.getCustomerDetails().setEmail(emailAddress);
                } else {
                    CheckoutBinding checkoutBinding9 = checkoutActivity.binding;
                    if (checkoutBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) checkoutBinding9.emailAddressInputLayout).setError(checkoutActivity.getString(R.string.the_email_address_that_you_have_entered_is_invalid));
                    emailValid = false;
                }
                CheckoutBinding checkoutBinding10 = checkoutActivity.binding;
                if (checkoutBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The non-short-circuit & makes AddressView.validate() run even when the email has
                // already failed; for example, an invalid email plus a valid address gives false &
                // true, which is false.
                boolean valid = ((AddressView) checkoutBinding10.addressView).validate() & emailValid;
                // Only an empty string counts as missing here; whether surrounding spaces are
                // removed depends on ImageLoaders.textOf.
                if (firstName.length() == 0) {
                    CheckoutBinding checkoutBinding11 = checkoutActivity.binding;
                    if (checkoutBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) checkoutBinding11.firstNameInputLayout).setError(checkoutActivity.getString(R.string.required_field));
                    valid = false;
                } else {
                    // First and last name are stored in the customer details only when non-empty,
                    // so a failed attempt can still leave the customer details partly updated.
                    checkoutActivity.getCustomerDetails().setFirstName(firstName);
                }
                if (lastName.length() == 0) {
                    CheckoutBinding checkoutBinding12 = checkoutActivity.binding;
                    if (checkoutBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) checkoutBinding12.lastNameInputLayout).setError(checkoutActivity.getString(R.string.required_field));
                    valid = false;
                } else {
                    checkoutActivity.getCustomerDetails().setLastName(lastName);
                }
                SupportNotificationService supportNotificationService = checkoutActivity.supportNotificationService;
                if (supportNotificationService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportNotificationService");
                    throw null;
                }
                // The refresh runs on every click of this button, whether or not the form turns
                // out valid.
                supportNotificationService.refresh();
                VennConfig vennConfig = checkoutActivity.vennConfig;
                if (vennConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                    throw null;
                }
                // The phone field is validated only when the account config lists "phone" among
                // its required user fields; otherwise any phone value is accepted.
                if (vennConfig.getAccountConfig().getRequiredUserFields().contains("phone")) {
                    CheckoutBinding checkoutBinding13 = checkoutActivity.binding;
                    if (checkoutBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!((PhoneNumberView) checkoutBinding13.phoneNumberView).validate()) {
                        valid = false;
                    }
                }
                // A non-empty phone number is stored even when phone validation failed or was
                // skipped.
                if (phoneNumber.length() > 0) {
                    checkoutActivity.getCustomerDetails().setPhoneNumber(phoneNumber);
                }
                CheckoutBinding checkoutBinding14 = checkoutActivity.binding;
                if (checkoutBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((VennButton) checkoutBinding14.continueButton).setLoading(true);
                if (valid) {
                    CheckoutBinding checkoutBinding15 = checkoutActivity.binding;
                    if (checkoutBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The address is read from AddressView only after every check has passed.
                    Address address = ((AddressView) checkoutBinding15.addressView).getAddress();
                    CheckoutAddressService checkoutAddressService = checkoutActivity.checkoutService;
                    if (checkoutAddressService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkoutService");
                        throw null;
                    }
                    // The submission uses the raw strings read at the top of this branch, together
                    // with the checkout options held in the customer details, and runs through
                    // CategoryBinding.applySchedulers.
                    ft.h_2 checkoutSingle = CategoryBinding.applySchedulers(checkoutAddressService.submitCustomerDetails(address, firstName, lastName, emailAddress, phoneNumber, checkoutActivity.getCustomerDetails().getCheckoutOptions()));
                    CheckoutActivityConsumer checkoutActivityConsumer = new CheckoutActivityConsumer(checkoutActivity, 1);
                    ErrorCallback errorCallback = new ErrorCallback(checkoutActivity, 14);
                    pt.f_2 checkoutObserver = new pt.f_2<>(checkoutActivityConsumer, errorCallback);
                    checkoutSingle.a(checkoutObserver);
                    // The observer is added to the activity's disposables, tying the pending
                    // submission to that collection.
                    CommonDialogsKt.addTo(checkoutObserver, checkoutActivity.disposables);
                    break;
                } else {
                    CheckoutBinding checkoutBinding16 = checkoutActivity.binding;
                    if (checkoutBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((VennButton) checkoutBinding16.continueButton).setLoading(false);
                    break;
                }
            case 8:
                int checkoutV2Flags = CheckoutActivityV2.FLAGS;
                Intrinsics.checkNotNullParameter((CheckoutActivityV2) this.target, "this$0");
                CheckoutActivityV2 checkoutActivityV2 = (CheckoutActivityV2) this.target;
                // Moves the V2 checkout to step 2 without any validation in this listener.
                checkoutActivityV2.showStep(2);
                break;
            case 9:
                int creditReviewFlags = CreditCheckoutReviewActivity.FLAGS;
                Intrinsics.checkNotNullParameter((CreditCheckoutReviewActivity) this.target, "this$0");
                ((CreditCheckoutReviewActivity) this.target).finish();
                break;
            case 10:
                int googlePayFlags = GooglePayCheckoutActivity.FLAGS;
                GooglePayCheckoutActivity googlePayCheckoutActivity = (GooglePayCheckoutActivity) this.target;
                Intrinsics.checkNotNullParameter(googlePayCheckoutActivity, "this$0");
                GooglePayCheckoutBinding googlePayCheckoutBinding = googlePayCheckoutActivity.binding;
                if (googlePayCheckoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pay button enters its loading state at once; nothing in this branch resets
                // it, on the JSON error path or the no-provider path included.
                googlePayCheckoutBinding.payButton.setLoading(true);
                GooglePayConfig googlePayConfig = googlePayCheckoutActivity.releaseValues;
                if (googlePayConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("releaseValues");
                    throw null;
                }
                // Token generation goes ahead only when the config reports a payment provider;
                // otherwise the branch only logs an error.
                if (googlePayConfig.hasGooglePayProvider()) {
                    GooglePayTokenCallback googlePayTokenCallback = new GooglePayTokenCallback(googlePayCheckoutActivity);
                    GooglePayConfig googlePayConfig2 = googlePayCheckoutActivity.releaseValues;
                    if (googlePayConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("releaseValues");
                        throw null;
                    }
                    String publicKey = googlePayConfig2.publicKey;
                    if (googlePayConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("releaseValues");
                        throw null;
                    }
                    // The client is built from the config's public key and environment, and the
                    // token callback is attached before the token is requested, so the result has
                    // a listener to reach.
                    CheckoutAPIClient checkoutAPIClient = new CheckoutAPIClient(googlePayCheckoutActivity, publicKey, googlePayConfig2.environment);
                    checkoutAPIClient.setGooglePayListener(googlePayTokenCallback);
                    try {
                        GooglePayFlowData googlePayFlowData = googlePayCheckoutActivity.flowData;
                        if (googlePayFlowData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("flowData");
                            throw null;
                        }
                        // The token request uses the tokenPayload stored in flowData; flowData
                        // must be initialized before this click or the branch throws.
                        checkoutAPIClient.generateGooglePayToken(googlePayFlowData.tokenPayload);
                        break;
                    } catch (JSONException e) {
                        // A JSONException from the token request is wrapped in a RuntimeException
                        // and sent to the activity's onPaymentError rather than thrown out of
                        // onClick.
                        googlePayCheckoutActivity.onPaymentError(new RuntimeException("generateGooglePayToken JSONException", e));
                        break;
                    }
                } else {
                    // With no provider, the failure is only logged; the activity's payment error
                    // handler is not called on this path.
                    Logger2.logError(new RuntimeException("Could not generate google pay token - no provider available"));
                    break;
                }
            case 11:
                int blogCategoriesFlags = BlogCategoriesView.FLAGS;
                Intrinsics.checkNotNullParameter((BlogCategoriesView) this.target, "this$0");
                Router router2 = ((BlogCategoriesView) this.target).getRouter();
                // getClass() is called only so a null router throws NullPointerException before
                // the fragment is pushed.
                router2.getClass();
                int blogCategoryFlags = BlogCategoryFragment.FLAGS;
                // Pushes a new BlogCategoryFragment created with the key "BLOG_CATEGORY_ALL".
                router2.pushFragment(BlogCategoryFragment.Companion.newInstance("BLOG_CATEGORY_ALL"));
                break;
            case 12:
                // The bookmark view's static handleClick does all the work for this kind.
                BookmarkWithVariationView.handleClick((BookmarkWithVariationView) this.target);
                break;
            case 13:
                int brandLineFlags = BrandLineItemView.FLAGS;
                Intrinsics.checkNotNullParameter((BrandLineItemView) this.target, "this$0");
                Router brandRouter = ((BrandLineItemView) this.target).getRouter();
                // The category id comes from the view's category menu item and is passed to
                // openCategory with null and 6 as the remaining arguments.
                String categoryId = ((BrandLineItemView) this.target).getCategoryMenuItem().getId();
                ShopView.Companion.openCategory(brandRouter, categoryId, null, 6);
                break;
            case 14:
                int categoriesFlags = CategoriesFragment.FLAGS;
                Intrinsics.checkNotNullParameter((CategoriesFragment) this.target, "this$0");
                BasketActions basketActions = ((CategoriesFragment) this.target).analytics;
                if (basketActions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The analytics event is tracked before the router is checked, so an uninitialized
                // router still leaves the "viewed_recently_viewed" event recorded before the
                // throw.
                BasketActions.Companion.trackEvent(basketActions, "viewed_recently_viewed");
                Router router4 = ((CategoriesFragment) this.target).router;
                if (router4 != null) {
                    router4.openRecentlyViewed();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            case 15:
                int filterFlags = FilterActivity.FLAGS;
                Intrinsics.checkNotNullParameter((FilterActivity) this.target, "this$0");
                FilterActivity filterActivity = (FilterActivity) this.target;
                // Replaces the filter settings with fresh ones for the current category with
                // ProductSort.Recommended, discarding earlier choices; this must happen before
                // applyFilters(), which runs next.
                filterActivity.filterSettings = new FilterSettings(filterActivity.getCategoryId(), ProductSort.Recommended, 4);
                ((FilterActivity) this.target).applyFilters();
                break;
            case 16:
                int searchFlags = SearchActivity.FLAGS;
                Intrinsics.checkNotNullParameter((SearchActivity) this.target, "this$0");
                ((SearchActivity) this.target).finish();
                break;
            case 17:
                int homeFlags = HomeFragment.FLAGS;
                Intrinsics.checkNotNullParameter((HomeFragment) this.target, "this$0");
                // requireActivity() throws if the fragment is not attached to an activity.
                FragmentActivity activity = ((HomeFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                int chatWindowFlags = ChatWindowView.s;
                // The chat window is added on top of the activity's android.R.id.content
                // container.
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with attachToRoot false and then added with width and height of -1,
                // which is ViewGroup.LayoutParams.MATCH_PARENT, so it fills the content area.
                ChatWindowView chatWindowView = (ChatWindowView) inflater.inflate(R.layout.view_chat_window, viewGroup, false);
                viewGroup.addView(chatWindowView, -1, -1);
                // The new view is stored in the static ChatSessionHolder, and each later step
                // re-reads it from there. Every click inflates and adds another view and replaces
                // the stored reference.
                ChatSessionHolder.chatWindowView = chatWindowView;
                if (chatWindowView != null) {
                    ChatSession chatSession = ChatSessionHolder.configuration;
                    // The chat configuration must already be set in ChatSessionHolder before this click,
                    // or this throws.
                    if (chatSession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("configuration");
                        throw null;
                    }
                    chatWindowView.setUpWindow(chatSession);
                }
                ChatWindowView chatWindowView3 = ChatSessionHolder.chatWindowView;
                if (chatWindowView3 != null) {
                    // Registers a ProductCardUi as the chat window's listener.
                    chatWindowView3.setUpListener(new ProductCardUi());
                }
                ChatWindowView chatWindowView4 = ChatSessionHolder.chatWindowView;
                if (chatWindowView4 != null) {
                    chatWindowView4.d();
                }
                ChatWindowView chatWindowView5 = ChatSessionHolder.chatWindowView;
                if (chatWindowView5 != null) {
                    // 0 is View.VISIBLE, so the window is shown; when the view's f field is
                    // non-null, a runnable built from the view is also posted to it.
                    chatWindowView5.setVisibility(0);
                    if (chatWindowView5.f != null) {
                        chatWindowView5.post(new com.livechatinc.inappchat.a_2(chatWindowView5));
                        break;
                    }
                }
                break;
            case 18:
                int welcomeFlags = WelcomeFragment.FLAGS;
                Intrinsics.checkNotNullParameter((WelcomeFragment) this.target, "this$0");
                // The navigator is late-initialized; the exception text names "loginRouter" while
                // the field read is loginNavigator.
                LoginNavigator loginNavigator = ((WelcomeFragment) this.target).loginNavigator;
                if (loginNavigator != null) {
                    // Opens login with no toolbar and LoginFlow.LoginMode.Login, with 1 passed as
                    // the middle argument as-is.
                    loginNavigator.openLogin(ToolbarStyle.NoToolbar, 1, LoginFlow.LoginMode.Login);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginRouter");
                    throw null;
                }
            case 19:
                int outfitFlags = ProductOutfitCardView.FLAGS;
                ProductOutfitCardView productOutfitCardView = (ProductOutfitCardView) this.target;
                Intrinsics.checkNotNullParameter(productOutfitCardView, "this$0");
                // A card without an outfit product ignores the click; otherwise it opens that
                // product's id with false as the second argument.
                OutfitProduct outfitProduct = productOutfitCardView.outfitProduct;
                if (outfitProduct != null) {
                    productOutfitCardView.getRouter().openProduct(outfitProduct.id, false);
                    break;
                }
                break;
            case 20:
                int quickAddFlags = QuickAddBottomSheetActivityV2.FLAGS;
                Intrinsics.checkNotNullParameter((QuickAddBottomSheetActivityV2) this.target, "this$0");
                ((QuickAddBottomSheetActivityV2) this.target).finish();
                break;
            case 21:
                int quantityDialogFlags = ProductQuantityDialog.FLAGS;
                ProductQuantityDialog productQuantityDialog = (ProductQuantityDialog) this.target;
                Intrinsics.checkNotNullParameter(productQuantityDialog, "this$0");
                // A quantity listener, when set, takes priority: it receives the picker value and
                // the basket is not touched.
                Function1<Integer, Unit> quantityListener = productQuantityDialog.onQuantitySelected;
                if (quantityListener != null) {
                    quantityListener.invoke(Integer.valueOf(((NumberPicker) productQuantityDialog.getBinding().quantityPicker).getValue()));
                } else {
                    // Without a listener, the product is added to the basket only when the
                    // variation is a KnownVariation with a non-null variantId; in every other case
                    // nothing is added, yet the dialog still closes.
                    ProductState productState = productQuantityDialog.productState;
                    VariationState variationState = productState.variationState;
                    if (variationState instanceof VariationState.KnownVariation) {
                        VariationState.KnownVariation knownVariation = (VariationState.KnownVariation) variationState;
                        String variantId = knownVariation.variantId;
                        if (variantId != null) {
                            BasketRepository basketRepository = productQuantityDialog.basketRepository;
                            if (basketRepository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("basketRepository");
                                throw null;
                            }
                            String productId = productState.productId;
                            // The quantity is the picker's current value; for example, a picker
                            // showing 3 adds 3 units of the product and variant.
                            int value = ((NumberPicker) productQuantityDialog.getBinding().quantityPicker).getValue();
                            ProductState productState2 = productQuantityDialog.productState;
                            String productTitle = productState2.productTitle;
                            VariationState variationState2 = productState2.variationState;
                            // The variant title is taken only if productState still holds a
                            // KnownVariation, and null is passed otherwise; 32 is passed through
                            // unchanged.
                            BasketRepository.Defaults.addToBasket(basketRepository, productId, variantId, value, productTitle, variationState2 instanceof VariationState.KnownVariation ? ((VariationState.KnownVariation) variationState2).variantTitle : null, 32);
                        }
                    }
                }
                // The dialog is dismissed on every path of this case, after any listener call or
                // basket add.
                productQuantityDialog.dismissDialog();
                break;
            case 22:
                int basketItemFlags = BasketItemViewV2.FLAGS;
                BasketItemViewV2 basketItemViewV2 = (BasketItemViewV2) this.target;
                Intrinsics.checkNotNullParameter(basketItemViewV2, "this$0");
                // Opens the product of this basket item by its product id through the view's
                // router.
                basketItemViewV2.getRouter().showProduct(basketItemViewV2.getBasketItem().product.id);
                break;
            case 23:
                int quantityPickerFlags = QuantityPickerView.FLAGS;
                Intrinsics.checkNotNullParameter((QuantityPickerView) this.target, "this$0");
                QuantityPickerView quantityPickerView = (QuantityPickerView) this.target;
                // Re-applies the view's current quantity through its setter; for example, with
                // quantity 2 this calls setQuantity(2).
                quantityPickerView.setQuantity(quantityPickerView.quantity);
                break;
            case 24:
                int productListFlags = ProductListFragment2.FLAGS;
                Intrinsics.checkNotNullParameter((ProductListFragment2) this.target, "this$0");
                ProductsListRequest productsListRequest = ((ProductListFragment2) this.target).getListArgs().request;
                // Only a CategoryRequest with a non-null categoryId selects a category; any other
                // request type, or a null id, makes the click do nothing.
                ProductsListRequest.CategoryRequest categoryRequest = productsListRequest instanceof ProductsListRequest.CategoryRequest ? (ProductsListRequest.CategoryRequest) productsListRequest : null;
                if (categoryRequest != null) {
                    String requestCategoryId = categoryRequest.categoryId;
                    if (requestCategoryId != null) {
                        ((ProductListFragment2) this.target).getViewModel().selectCategory(requestCategoryId);
                    }
                }
                break;
            case 25:
                int searchBarFlags = SearchBarView.FLAGS;
                Intrinsics.checkNotNullParameter((SearchBarView) this.target, "this$0");
                // Each step is null-checked, so a view without a binding, edit text or text
                // ignores the click.
                SearchBarBinding searchBarBinding = ((SearchBarView) this.target).binding;
                if (searchBarBinding != null) {
                    EditText searchEditText = searchBarBinding.searchEditText;
                    if (searchEditText != null) {
                        Editable text = searchEditText.getText();
                        if (text != null) {
                            // Clears the existing Editable in place instead of setting new text.
                            text.clear();
                        }
                    }
                }
                break;
            case 26:
                // This kind and the next two pass both the target and the clicked view to a static
                // method of the target's class.
                ChannelPoweredByView.a((ChannelPoweredByView) this.target, v);
                break;
            case 27:
                MaskImageButton.a((MaskImageButton) this.target, v);
                break;
            case 28:
                FileAttachmentView.b((FileAttachmentView) this.target, v);
                break;
            default:
                // Every kind not matched above lands here, so a wrong kind reaches this branch and
                // fails on the cast to DefaultPlayerUiController.
                DefaultPlayerUiController.c((DefaultPlayerUiController) this.target, v);
                break;
        }
    }

    /**
     * The target comes first and kind second; both fields are final, so one listener always runs
     * the same action on the same object.
     */
    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
