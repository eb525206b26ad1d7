/*
 * Routes a view click to one of 28 branches, chosen by the integer a that the constructor stores
 * along with the target object b_3. onClick casts b_3 to the type its branch expects, so a kind
 * paired with a target of another type fails with ClassCastException. Most branches close or pop a
 * screen, forward the target and view to a static method on the target's class, or act through one
 * of the target's fields. The longest branch, kind 3, validates a business registration form and
 * sends it to a remote endpoint. Both fields are final and onClick writes no state of its own.
 */
package com.garvatro.android_sdk.View;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BusinessRegistration;

import app.crypto.NumberPickerDialog;
import app.crypto.ShopView;

import app.product.card.g_2;

import app.signup.AddressViewBinding2;
import databinding.BusinessRegistrationBinding;
import app.signup.ProductResultsBinding;

import app.account.BusinessDetailsFragment;
import app.account.SettingsFragment;

import app.bookmarks2.BookmarksFragment;

import app.callbacks.SwitchCallback;

import app.callbacks3.ActionCallback;

import app.calendar.AppNavigator;

import app.hilt.base.ProductOutfitCardView;

import app.paging.PagingUtilsKt;
import app.paging.ProductPagedListAdapter;

import app.productgrid.ProductListFragment2;

import app.subscription.BusinessRegistrationRequest;
import app.subscription.VennEndpointClient;

import app.tag.TagDefaults;

import app.ui.base.VAuctionInfo;

import app.venn.core.VennConfig;

import account.details.AccountDetailsFragment;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.basket.BasketActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.model.config.BusinessTypeConfig;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dordavel.channel.plugin.android.ChannelLauncherView;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.view.popup.FullScreenPopupView;
import com.dordavel.channel.plugin.android.view.youtube.ui.DefaultPlayerUiController;

import app.util.DimensionUtils;

import ft.h_2;

import java.util.Iterator;

import base.ActivityComponentBase;

import product.Product;

import ru.l_2;

import profile.AccountFragment;
import ui.account.AccountFragmentV2;

/**
 * Click listener that routes a click to one of several targets, chosen by {@code a}.
 */
public final class f_2 implements View.OnClickListener {
    /** Selects which handler runs. */
    public final int a;
    /** Object the click is dispatched to. */
    public final Object b_3;

    /**
     * The target comes first and the kind second. The kind is not range-checked: any value outside
     * 0 to 26, including a negative one, reaches the default branch.
     */
    public f_2(Object target, int kind) {
        this.a = kind;
        this.b_3 = target;
    }

    @Override
    public final void onClick(View view) {
        // A and b_3 are only read here, so the same listener can handle repeated clicks.
        int kind = this.a;
        // Serves as the false result of the combined validity check in kind 3.
        int no = 0;
        switch (kind) {
            case 0:
                // Kind 0 and kinds 19 and 21 to 26 pass the cast target, and the view where
                // needed, to a static method on the target's class; what happens next is decided
                // there.
                CardDetailsView.a((CardDetailsView) this.b_3, view);
                return;
            case 1:
                {
                    ActivityComponentBase target = (ActivityComponentBase) this.b_3;
                    int flag = ActivityComponentBase.DEFAULT_FLAG;
                    l_2.g(target, "this$0");
                    // Kind 1 cancels the target and does nothing else.
                    target.cancel();
                    return;
                }
            case 2:
                {
                    AddressView target = (AddressView) this.b_3;
                    int defaultStyle = AddressView.DEFAULT_STYLE;
                    l_2.g(target, "this$0");
                    AddressViewBinding2 binding = target.binding;
                    // If binding is null, l_2.n runs and then throw null, which Java turns into a
                    // NullPointerException, so nothing after the guard executes. Every guarded
                    // field read in this method follows the same pattern.
                    if (binding == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    // Clearing the address with null leaves the rest of the address view
                    // untouched.
                    binding.addressInput.setAddress(null);
                    return;
                }
            case 3:
                {
                    BusinessDetailsFragment target = (BusinessDetailsFragment) this.b_3;
                    int initialValue = BusinessDetailsFragment.INITIAL_VALUE;
                    l_2.g(target, "this$0");
                    BusinessRegistrationBinding binding = target.binding;
                    if (binding == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    // Errors left by an earlier attempt are cleared first, so after this pass only
                    // fields that are still empty show a message.
                    binding.businessTypeLayout.setError(null);
                    // Target.binding is read again before each use, and every read carries its own
                    // null guard.
                    BusinessRegistrationBinding binding1 = target.binding;
                    if (binding1 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    binding1.businessNameLayout.setError(null);
                    BusinessRegistrationBinding binding2 = target.binding;
                    if (binding2 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    binding2.tradeLicenseLayout.setError(null);
                    BusinessRegistrationBinding binding3 = target.binding;
                    if (binding3 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    binding3.vatNumberLayout.setError(null);
                    BusinessRegistrationBinding binding4 = target.binding;
                    if (binding4 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    binding4.addressLayout.setError(null);
                    BusinessRegistrationBinding binding5 = target.binding;
                    if (binding5 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    TextInputEditText businessNameEditText = binding5.businessNameEditText;
                    l_2.f(businessNameEditText, "binding.businessNameEditText");
                    // The three field texts are captured before validation and reused unchanged
                    // when the registration is built.
                    String businessName = e6.a_2.V(businessNameEditText);
                    BusinessRegistrationBinding binding6 = target.binding;
                    if (binding6 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    TextInputEditText tradeLicenseEditText = binding6.tradeLicenseEditText;
                    l_2.f(tradeLicenseEditText, "binding.tradeLicenseEditText");
                    String tradeLicense = e6.a_2.V(tradeLicenseEditText);
                    BusinessRegistrationBinding binding7 = target.binding;
                    if (binding7 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    TextInputEditText vatNumberEditText = binding7.vatNumberEditText;
                    l_2.f(vatNumberEditText, "binding.vatNumberEditText");
                    String vatNumber = e6.a_2.V(vatNumberEditText);
                    BusinessRegistrationBinding binding8 = target.binding;
                    if (binding8 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    // The phone number is read here but checked separately below by isValid,
                    // because it has no TextInputLayout in the array.
                    String phoneNumber = binding8.phoneNumberView.getPhoneNumber();
                    // Five layouts are held in a fixed order: type, name, trade license, VAT
                    // number and address.
                    TextInputLayout[] layouts = new TextInputLayout[5];
                    BusinessRegistrationBinding binding9 = target.binding;
                    if (binding9 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    layouts[0] = binding9.businessTypeLayout;
                    layouts[1] = binding9.businessNameLayout;
                    layouts[2] = binding9.tradeLicenseLayout;
                    layouts[3] = binding9.vatNumberLayout;
                    layouts[4] = binding9.addressLayout;
                    // Mark every empty required field.
                    Iterator iterator = g_2.K0(layouts).iterator();
                    // Starts as 1 and drops to 0 on the first empty field. The loop does not stop
                    // there, so every empty field gets its own error.
                    int allFilled = 1;
                    while (iterator.hasNext()) {
                        TextInputLayout layout = (TextInputLayout) iterator.next();
                        EditText editText = layout.getEditText();
                        String text;
                        // A layout without an EditText counts as empty, because text stays null.
                        if (editText != null) {
                            text = e6.a_2.V(editText);
                        } else {
                            text = null;
                        }
                        // The ternary gives 1 when text is null or has length 0. For example, an
                        // empty VAT field gives length 0, then 1, so that layout shows
                        // required_field and allFilled becomes 0.
                        if ((text != null && text.length() != 0 ? 0 : 1) != 0) {
                            layout.setError(target.getString(R.string.required_field));
                            allFilled = 0;
                        }
                    }
                    BusinessRegistrationBinding binding10 = target.binding;
                    if (binding10 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    boolean isPhoneValid = binding10.phoneNumberView.isValid();
                    // Both conditions must hold. If every field is filled but the phone is
                    // invalid, the result is no (0), nothing is sent, the loading state is not
                    // shown and the method returns.
                    if ((allFilled != 0 && isPhoneValid ? 1 : no) != 0) {
                        BusinessRegistrationBinding binding11 = target.binding;
                        if (binding11 == null) {
                            l_2.n("binding");
                            throw null;
                        }
                        // The submit button switches to its loading state before the request is
                        // built.
                        binding11.submitButton.setIsLoadingSafely(true);
                        // Latitude and longitude are boxed Doubles taken from the fragment, and
                        // they are passed on even when null.
                        Double latitude = target.latitude;
                        Double longitude = target.longitude;
                        BusinessRegistrationBinding binding12 = target.binding;
                        if (binding12 == null) {
                            l_2.n("binding");
                            throw null;
                        }
                        // String.valueOf on the text means a null Editable becomes the
                        // four-character string "null", which can then match no business type.
                        String businessType = String.valueOf(binding12.businessTypeInput.getText());
                        VennConfig vennConfig = target.vennConfig;
                        if (vennConfig == null) {
                            l_2.n("vennConfig");
                            throw null;
                        }
                        // Look up the key of the selected business type.
                        Iterable businessTypes = vennConfig.getInfo().getBusinessTypes();
                        BusinessTypeConfig config;
                        if (businessTypes != null) {
                            Iterator iterator1 = businessTypes.iterator();
                            while (true) {
                                Object o1;
                                if (iterator1.hasNext()) {
                                    o1 = iterator1.next();
                                    if (!l_2.b(((BusinessTypeConfig) o1).getBusinessType(), businessType)) {
                                        continue;
                                    }
                                } else {
                                    // Once the iterator is used up without a match, o1 is set to
                                    // null, so config ends up null.
                                    o1 = null;
                                }
                                config = (BusinessTypeConfig) o1;
                                break;
                            }
                        } else {
                            config = null;
                        }
                        String key;
                        // When there is no match, or the match has a null key, the key falls back
                        // to an empty string, so the registration is still built and sent.
                        if (config == null || (key = config.getKey()) == null) {
                            key = "";
                        }
                        // Arguments are given in constructor order: name, phone, latitude,
                        // longitude, type key, trade license, VAT number.
                        BusinessRegistration registration = new BusinessRegistration(businessName, phoneNumber, latitude, longitude, key, tradeLicense, vatNumber);
                        VennEndpointClient endpoint = target.vennEndpoint;
                        if (endpoint == null) {
                            l_2.n("vennEndpoint");
                            throw null;
                        }
                        // The registration is wrapped in a BusinessRegistrationRequest, passed to
                        // saveBusinessRegistration on the endpoint's api, and the result is run
                        // through DimensionUtils.applySchedulers.
                        h_2 single = DimensionUtils.applySchedulers(endpoint.api.saveBusinessRegistration(new BusinessRegistrationRequest(registration)));
                        // The success callback receives the registration object that was sent.
                        // Both callbacks get the fragment as target, with kinds 8 and 9, and are
                        // then combined into the pt.f_2 subscriber.
                        ActionCallback successCallback = new ActionCallback(8, target, registration);
                        SwitchCallback errorCallback = new SwitchCallback(target, 9);
                        pt.f_2 subscriber = new pt.f_2<>(successCallback, errorCallback);
                        single.a(subscriber);
                        // The subscriber is handed to the fragment's disposables through c after
                        // being passed to single.a.
                        target.getDisposables().c(subscriber);
                    }
                    // On failed validation control reaches this return directly, leaving the field
                    // errors visible for the user to correct.
                    return;
                }
            case 4:
                {
                    SettingsFragment target = (SettingsFragment) this.b_3;
                    int initialIndex = SettingsFragment.INITIAL_INDEX;
                    l_2.g(target, "this$0");
                    ShopView router = target.router;
                    if (router == null) {
                        l_2.n("router");
                        throw null;
                    }
                    // Kind 4 reads the fragment's ShopView router, stops with the null guard if it
                    // is unset, and otherwise calls onClose.
                    router.onClose();
                    return;
                }
            case 5:
                {
                    AccountFragment target = (AccountFragment) this.b_3;
                    int defaultFragmentId = AccountFragment.DEFAULT_FRAGMENT_ID;
                    l_2.g(target, "this$0");
                    AppNavigator navigator = target.router;
                    if (navigator == null) {
                        l_2.n("router");
                        throw null;
                    }
                    // Kind 5 uses the fragment's AppNavigator, also held in a field named router,
                    // to show the basket.
                    navigator.showBasket();
                    return;
                }
            case 6:
                {
                    AccountFragmentV2.ClickableRowItem row = (AccountFragmentV2.ClickableRowItem) this.b_3;
                    int defaultMode = AccountFragmentV2.DEFAULT_MODE;
                    l_2.g(row, "$row");
                    // Here b_3 is a row item rather than a screen, and the click is forwarded to
                    // the listener that the row holds.
                    row.onClickListener.invoke();
                    return;
                }
            case 7:
                {
                    AccountDetailsFragment fragment = (AccountDetailsFragment) this.b_3;
                    int noRequestCode = AccountDetailsFragment.NO_REQUEST_CODE;
                    l_2.g(fragment, "this$0");
                    // RequireActivity throws IllegalStateException in AndroidX if the fragment is
                    // not attached to an activity.
                    fragment.requireActivity().getSupportFragmentManager().P();
                    return;
                }
            case 8:
                {
                    Activity activity = (BasketActivity) this.b_3;
                    int flag = BasketActivity.DEFAULT_FLAG;
                    l_2.g(activity, "this$0");
                    // Kinds 8, 11, 12, 13 and 15 all just finish their activity.
                    activity.finish();
                    return;
                }
            case 9:
                {
                    CheckoutActivityV2 checkoutActivity = (CheckoutActivityV2) this.b_3;
                    int paymentMethodNone = CheckoutActivityV2.PAYMENT_METHOD_NONE;
                    l_2.g(checkoutActivity, "this$0");
                    // Checkout is started with the argument 1.
                    checkoutActivity.startCheckout(1);
                    return;
                }
            case 10:
                {
                    Fragment bookmarksFragment = (BookmarksFragment) this.b_3;
                    int unsetFlag = BookmarksFragment.UNSET_FLAG;
                    l_2.g(bookmarksFragment, "this$0");
                    // GetParentFragmentManager throws IllegalStateException in AndroidX when the
                    // fragment is not attached to a fragment manager. Kind 20 uses the same call.
                    bookmarksFragment.getParentFragmentManager().P();
                    return;
                }
            case 11:
                {
                    Activity activity = (FilterActivity) this.b_3;
                    int defaultIndex = FilterActivity.DEFAULT_INDEX;
                    l_2.g(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 12:
                {
                    Activity activity = (ZalrizoProductsActivity) this.b_3;
                    int defaultIndex = ZalrizoProductsActivity.DEFAULT_INDEX;
                    l_2.g(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 13:
                {
                    Activity activity = (RecentlyViewedActivity) this.b_3;
                    int defaultIndex = RecentlyViewedActivity.DEFAULT_INDEX;
                    l_2.g(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 14:
                {
                    SearchActivity target = (SearchActivity) this.b_3;
                    int defaultIndex = SearchActivity.DEFAULT_INDEX;
                    l_2.g(target, "this$0");
                    ProductResultsBinding binding = target.binding;
                    if (binding == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.recyclerView;
                    l_2.f(recyclerView, "binding.recyclerView");
                    ProductPagedListAdapter adapter = target.adapter;
                    TagDefaults productCellRowContext = target.productCellRowContext;
                    if (productCellRowContext == null) {
                        l_2.n("productCellRowContext");
                        throw null;
                    }
                    // The grid is set up on the search results RecyclerView with the activity, its
                    // adapter as currently held, and the corner radius from productCellRowContext.
                    PagingUtilsKt.setupProductGrid(recyclerView, target, adapter, productCellRowContext.cornerRadiusDp);
                    return;
                }
            case 15:
                {
                    Activity activity = (GalleryActivity) this.b_3;
                    int flag = GalleryActivity.DEFAULT_FLAG;
                    l_2.g(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 16:
                {
                    ProductOutfitCardView target = (ProductOutfitCardView) this.b_3;
                    int zero = ProductOutfitCardView.ZERO;
                    l_2.g(target, "this$0");
                    Product product = target.product;
                    // With no product bound to the card, the click does nothing. Otherwise the
                    // product is opened by id, with false as the second argument.
                    if (product != null) {
                        target.getRouter().openProduct(product.id, false);
                    }
                    return;
                }
            case 17:
                {
                    NumberPickerDialog target = (NumberPickerDialog) this.b_3;
                    qu.l_2<Integer, eu.z_2> callback = target.onQuantitySelected;
                    // A null callback is skipped, but target.s() still runs afterwards, so the
                    // picker's value reaches only a callback that is set.
                    if (callback != null) {
                        eu.z_2 result = callback.invoke(((NumberPicker) target.binding().picker).getValue());
                    }
                    target.s();
                    return;
                }
            case 18:
                {
                    QuantityPickerView quantityPickerView = (QuantityPickerView) this.b_3;
                    int defaultStyle = QuantityPickerView.DEFAULT_STYLE;
                    l_2.g(quantityPickerView, "this$0");
                    // The quantity changes by the negative of quantityIncrements. For example,
                    // with increments of 5, updateQuantity receives -5.
                    quantityPickerView.updateQuantity(quantityPickerView.quantityIncrements * -1);
                    return;
                }
            case 19:
                VAuctionInfo.retryAuction((VAuctionInfo) this.b_3);
                return;
            case 20:
                {
                    Fragment productListFragment = (ProductListFragment2) this.b_3;
                    int defaultCellSpacing = ProductListFragment2.DEFAULT_CELL_SPACING;
                    l_2.g(productListFragment, "this$0");
                    productListFragment.getParentFragmentManager().P();
                    return;
                }
            case 21:
                // This target is cast only to Context, so any Context subclass is accepted here.
                ChannelLauncherView.c((Context) this.b_3, view);
                return;
            case 22:
                ChatActivity.D((ChatActivity) this.b_3, view);
                return;
            case 23:
                ChatInteractionView.d((ChatInteractionView) this.b_3, view);
                return;
            case 24:
                ChatsActivity.u((ChatsActivity) this.b_3, view);
                return;
            case 25:
                LoungeMediaErrorCardView.c((LoungeMediaErrorCardView) this.b_3, view);
                return;
            case 26:
                FullScreenPopupView.i((FullScreenPopupView) this.b_3, view);
                return;
            // Every kind not listed, including negatives and values above 26, ends here and
            // requires b_3 to be a DefaultPlayerUiController.
            default:
                DefaultPlayerUiController.d((DefaultPlayerUiController) this.b_3, view);
                return;
        }
    }
}
