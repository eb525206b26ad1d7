/*
 * Dispatches clicks from many unrelated screens through one View.OnClickListener. The int fixed at
 * construction picks a switch branch in onClick, and the stored object is cast to the screen type
 * that branch expects. Branches range from forwarding to a static handler on the target's class or
 * finishing an activity, to showing an emirate picker or quantity dialog, starting checkout or
 * logout work, and validating and submitting the account-details form. Several branches null-check
 * a field first and, on null, pass its name to l_2.n followed by throw null.
 */
package com.garvatro.android_sdk.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crypto.BrandsViewStylesKt;
import app.crypto.NumberPickerDialog;
import app.crypto.ShopView;

import app.basket.BasketFragment;
import app.basket.CheckoutTotalsObserver;
import app.basket.QuantityPickerBinding;

import app.signup.AccountDetailsBinding;
import app.signup.ProductResultsBinding;

import account.details.AccountDetailsFragment;
import app.callbacks2.LambdaAdapter;
import blog.BlogCategoryFragment;
import app.brands.ui.BrandsFragment;
import app.cart.BasketBinding;
import app.checkout2.AddressCheckoutRepository;
import app.util.DimensionUtils;
import app.storeinfo.LinkConfig;
import app.logging.Logger2;
import app.observers.CallbackObserver;
import app.paging.PagingUtilsKt;
import app.productgrid.ProductCellAdapter;
import ui.account.AccountFragment;
import ui.account.AccountRequiredErrorHandler;
import ui.account.LogOutCoroutine;
import app.state.ComposeStateUtils;
import app.tag.TagDefaults;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.basket.BookmarksActivity;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;
import com.dorravex.ui.basket.BasketItemViewV2;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dorravex.ui.views.VennButton;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import java.util.Iterator;

import app.login.CustomerService;
import app.login.SessionResetter;

import app.venn.core.AppSettings;
import app.venn.core.BasketStore;

import app.account.BusinessDetailsFragment;
import app.account.ItemPickerListener;

import ru.l_2;

public final class a_2 implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values 0 through 22 each have a case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int a;
    /**
     * The object the selected branch acts on. It is cast without a check, so its runtime type must
     * match that branch or the click throws ClassCastException.
     */
    public final Object b_3;

    /**
     * Stores both arguments as given. Nothing here checks that the index and the object agree, so
     * a mismatch surfaces only when the view is clicked.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.a;
        // Starts at 0 and serves two cases. Case 3 passes it to ItemPickerListener as that 0. Case
        // 6 uses it as the final submit flag, which becomes nonzero only when the phone check
        // passes and the other checks left i8 at 1.
        int i2 = 0;
        switch (i) {
            // Cases 0 and 1, like 17 through 22 and the default, only forward the target and the
            // clicked view to a static method on the target's class, so what they do is defined
            // there.
            case 0:
                BillingDetailsView.a((BillingDetailsView) this.b_3, view);
                return;
            case 1:
                CardDetailsView.c((CardDetailsView) this.b_3, view);
                return;
            case 2:
                int i3 = MainActivity.$r8$clinit;
                MainActivity mainActivity = (MainActivity) this.b_3;
                l_2.g(mainActivity, "this$0");
                // Calls b() on the activity's appUpdateManager when that field is set.
                sg.b appUpdateManager = mainActivity.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.b();
                    return;
                }
                // A null field is passed by name to l_2.n. The throw null after it raises a
                // NullPointerException if control ever comes back, so the click never goes on with
                // a missing field. Later branches repeat this pattern for other fields.
                l_2.n("appUpdateManager");
                throw null;
            case 3:
                int i4 = AddressView.$r8$clinit;
                AddressView addressView = (AddressView) this.b_3;
                l_2.g(addressView, "this$0");
                Logger2.info("Showing emirate picker");
                // The builder and every label use the view's own context, so the title and item
                // strings resolve from the same resources as the view.
                AlertDialog.Builder builder = new AlertDialog.Builder(addressView.getContext());
                builder.setTitle(R.string.emirate);
                String string = addressView.getContext().getString(R.string.abu_dhabi);
                String string2 = addressView.getContext().getString(R.string.dubai);
                String string3 = addressView.getContext().getString(R.string.sharjah);
                String string4 = addressView.getContext().getString(R.string.ajman);
                String string5 = addressView.getContext().getString(R.string.ras_al_khaimah);
                String string6 = addressView.getContext().getString(R.string.fujairah);
                // Seven labels in a fixed order. The dialog reports a tap as its row index, and
                // that index lines up with strArr because the same array backs the rows.
                String[] strArr = {string, string2, string3, string4, string5, string6, addressView.getContext().getString(R.string.umm_al_quwain)};
                // The same array goes to setItems and to ItemPickerListener, along with the
                // AddressView and i2, so an index the dialog reports matches the label the
                // listener holds.
                builder.setItems((CharSequence[]) strArr, new ItemPickerListener(strArr, addressView, i2));
                Dialog create = builder.create();
                l_2.f(create, "builder.create()");
                create.show();
                return;
            case 4:
                int i5 = BusinessDetailsFragment.$r8$clinit;
                BusinessDetailsFragment businessDetailsFragment = (BusinessDetailsFragment) this.b_3;
                l_2.g(businessDetailsFragment, "this$0");
                // Calls P() on the parent fragment manager; cases 8 and 10 make the same call for
                // their own fragments.
                businessDetailsFragment.getParentFragmentManager().P();
                return;
            case 5:
                AccountFragment accountFragment = (AccountFragment) this.b_3;
                int i6 = AccountFragment.$r8$clinit;
                l_2.g(accountFragment, "this$0");
                // Runs a LogOutCoroutine for the fragment through jx.h_2.d in the scope from
                // ComposeStateUtils.scopeOf, then hands an AccountRequiredErrorHandler for the
                // fragment to W on the returned value.
                jx.h_2.d(ComposeStateUtils.scopeOf(accountFragment), null, 0, new LogOutCoroutine(accountFragment, null), 3).W(new AccountRequiredErrorHandler(accountFragment));
                return;
            case 6:
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) this.b_3;
                int i7 = AccountDetailsFragment.$r8$clinit;
                l_2.g(accountDetailsFragment, "this$0");
                // Case 6 validates the account form and submits it only if every check passes. The
                // binding field is reread and null-checked before each use instead of being cached
                // in one local.
                AccountDetailsBinding accountDetailsBinding = accountDetailsFragment.binding;
                if (accountDetailsBinding == null) {
                    l_2.n("binding");
                    throw null;
                }
                // Errors on the three name and email layouts are cleared first, so a message from
                // an earlier attempt does not stay on a field that now passes.
                accountDetailsBinding.firstNameLayout.setError(null);
                AccountDetailsBinding accountDetailsBinding2 = accountDetailsFragment.binding;
                if (accountDetailsBinding2 == null) {
                    l_2.n("binding");
                    throw null;
                }
                accountDetailsBinding2.lastNameLayout.setError(null);
                AccountDetailsBinding accountDetailsBinding3 = accountDetailsFragment.binding;
                if (accountDetailsBinding3 == null) {
                    l_2.n("binding");
                    throw null;
                }
                accountDetailsBinding3.emailLayout.setError(null);
                AccountDetailsBinding accountDetailsBinding4 = accountDetailsFragment.binding;
                if (accountDetailsBinding4 == null) {
                    l_2.n("binding");
                    throw null;
                }
                // text, text2 and text3 come from the first-name, last-name and email edit texts
                // through e6.a_2.V. text3 is later passed last to registerCustomer and also stored
                // via setAuthToken.
                String text = e6.a_2.V(accountDetailsBinding4.firstNameEditText);
                AccountDetailsBinding accountDetailsBinding5 = accountDetailsFragment.binding;
                if (accountDetailsBinding5 == null) {
                    l_2.n("binding");
                    throw null;
                }
                String text2 = e6.a_2.V(accountDetailsBinding5.lastNameEditText);
                AccountDetailsBinding accountDetailsBinding6 = accountDetailsFragment.binding;
                if (accountDetailsBinding6 == null) {
                    l_2.n("binding");
                    throw null;
                }
                String text3 = e6.a_2.V(accountDetailsBinding6.emailAddressEditText);
                AccountDetailsBinding accountDetailsBinding7 = accountDetailsFragment.binding;
                if (accountDetailsBinding7 == null) {
                    l_2.n("binding");
                    throw null;
                }
                // The phone number is read before validation and is saved only if phoneInput
                // reports it valid.
                String phoneNumber = accountDetailsBinding7.phoneInput.getPhoneNumber();
                AccountDetailsBinding accountDetailsBinding8 = accountDetailsFragment.binding;
                if (accountDetailsBinding8 == null) {
                    l_2.n("binding");
                    throw null;
                }
                // Required-field pass over the three layouts, in first name, last name, email
                // order.
                TextInputLayout[] textInputLayoutArr = {accountDetailsBinding8.firstNameLayout, accountDetailsBinding8.lastNameLayout, accountDetailsBinding8.emailLayout};
                Iterator it = kotlin.collections.ArraysKt.asList(textInputLayoutArr).iterator();
                // Pass flag: it is 1 at the start, set to 0 by any failed check, and never set
                // back to 1.
                int i8 = 1;
                while (it.hasNext()) {
                    TextInputLayout textInputLayout = (TextInputLayout) it.next();
                    boolean z = true;
                    EditText editText = textInputLayout.getEditText();
                    // A layout without an EditText gives null here and is then treated as empty,
                    // so it is flagged as required.
                    String text4 = editText != null ? e6.a_2.V(editText) : null;
                    if (text4 != null && text4.length() != 0) {
                        z = false;
                    }
                    // Each empty field gets its own required_field error. One failure does not
                    // stop the loop, so a single click marks every empty field.
                    if (z) {
                        textInputLayout.setError(accountDetailsFragment.getString(R.string.required_field));
                        i8 = 0;
                    }
                }
                // The email check runs even after required-field failures. For an empty email, the
                // loop sets the required message; if e3.b.s also rejects the empty text, this
                // invalid-address message replaces it, because the later setError wins.
                if (!e3.b.s(text3)) {
                    AccountDetailsBinding accountDetailsBinding9 = accountDetailsFragment.binding;
                    if (accountDetailsBinding9 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    accountDetailsBinding9.emailLayout.setError(accountDetailsFragment.getString(R.string.the_email_address_that_you_have_entered_is_invalid));
                    i8 = 0;
                }
                AccountDetailsBinding accountDetailsBinding10 = accountDetailsFragment.binding;
                if (accountDetailsBinding10 == null) {
                    l_2.n("binding");
                    throw null;
                }
                // The phone check decides whether i2 gets i8 at all. If all fields are filled, the
                // email is accepted and the phone is valid, i8 is 1, i2 becomes 1 and the form
                // submits. With a blank last name, i8 is 0, so i2 is 0 even though the valid phone
                // is still saved. With an invalid phone, i2 stays 0 whatever i8 is.
                if (accountDetailsBinding10.phoneInput.isValid()) {
                    AppSettings appSettings2 = accountDetailsFragment.vennSharedPreferences;
                    if (appSettings2 == null) {
                        l_2.n("vennSharedPreferences");
                        throw null;
                    }
                    appSettings2.setPhone(phoneNumber);
                    i2 = i8;
                }
                // Submit runs in this order: loading state on the button, setAuthToken with text3,
                // clearSession, then the registerCustomer request.
                if (i2 != 0) {
                    AccountDetailsBinding accountDetailsBinding11 = accountDetailsFragment.binding;
                    if (accountDetailsBinding11 == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    accountDetailsBinding11.submitButton.setIsLoadingSafely(true);
                    AppSettings appSettings = accountDetailsFragment.vennSharedPreferences;
                    if (appSettings == null) {
                        l_2.n("vennSharedPreferences");
                        throw null;
                    }
                    appSettings.setAuthToken(text3);
                    SessionResetter sessionResetter = accountDetailsFragment.supportNotificationService;
                    if (sessionResetter == null) {
                        l_2.n("supportNotificationService");
                        throw null;
                    }
                    sessionResetter.clearSession();
                    CustomerService customerService = accountDetailsFragment.customerService;
                    if (customerService == null) {
                        l_2.n("customerService");
                        throw null;
                    }
                    // The registerCustomer result goes through DimensionUtils.toSingle. The
                    // CallbackObserver pairs an e_2 built with 13 and a LambdaAdapter built with
                    // 15, both bound to the fragment.
                    ft.h_2 single = DimensionUtils.toSingle(customerService.registerCustomer(text, text2, phoneNumber, text3));
                    e_2 consumerAdapter = new e_2(accountDetailsFragment, 13);
                    LambdaAdapter lambdaAdapter = new LambdaAdapter(accountDetailsFragment, 15);
                    CallbackObserver callbackObserver = new CallbackObserver(consumerAdapter, lambdaAdapter);
                    single.a(callbackObserver);
                    // The subscribed observer is added to the collection from
                    // getCreateDestroyDisposables, which keeps holding it after this method
                    // returns.
                    accountDetailsFragment.getCreateDestroyDisposables().add(callbackObserver);
                    return;
                }
                return;
            // Cases 7 and 9 only finish their activity.
            case 7:
                int i9 = BookmarksActivity.$r8$clinit;
                ((BookmarksActivity) this.b_3).finish();
                return;
            case 8:
                int i10 = BlogCategoryFragment.$r8$clinit;
                BlogCategoryFragment blogCategoryFragment = (BlogCategoryFragment) this.b_3;
                l_2.g(blogCategoryFragment, "this$0");
                blogCategoryFragment.getParentFragmentManager().P();
                return;
            case 9:
                int i11 = BookmarkVariantBottomSheetActivity.$r8$clinit;
                ((BookmarkVariantBottomSheetActivity) this.b_3).finish();
                return;
            case 10:
                int i12 = BrandsFragment.$r8$clinit;
                BrandsFragment brandsFragment = (BrandsFragment) this.b_3;
                l_2.g(brandsFragment, "this$0");
                brandsFragment.getParentFragmentManager().P();
                return;
            case 11:
                int i13 = ZalrizoProductsActivity.$r8$clinit;
                ZalrizoProductsActivity zalrizoProductsActivity = (ZalrizoProductsActivity) this.b_3;
                l_2.g(zalrizoProductsActivity, "this$0");
                ProductResultsBinding productResultsBinding = zalrizoProductsActivity.binding;
                if (productResultsBinding == null) {
                    l_2.n("binding");
                    throw null;
                }
                // Cases 11 and 12 set up the product grid on the screen's RecyclerView, using the
                // stored productCellConfig and the cornerRadiusDp from productCellRowContext. A
                // null productCellRowContext takes the l_2.n path.
                RecyclerView recyclerView = productResultsBinding.recyclerView;
                l_2.f(recyclerView, "binding.recyclerView");
                ProductCellAdapter productCellAdapter = zalrizoProductsActivity.productCellConfig;
                TagDefaults tagDefaults = zalrizoProductsActivity.productCellRowContext;
                if (tagDefaults != null) {
                    PagingUtilsKt.setupProductGrid(recyclerView, zalrizoProductsActivity, productCellAdapter, tagDefaults.cornerRadiusDp);
                    return;
                } else {
                    l_2.n("productCellRowContext");
                    throw null;
                }
            case 12:
                int i14 = RecentlyViewedActivity.$r8$clinit;
                RecentlyViewedActivity recentlyViewedActivity = (RecentlyViewedActivity) this.b_3;
                l_2.g(recentlyViewedActivity, "this$0");
                // Same grid setup as case 11, except the binding comes from getBinding() instead
                // of a null-checked field.
                RecyclerView recyclerView2 = recentlyViewedActivity.getBinding().recyclerView;
                l_2.f(recyclerView2, "binding.recyclerView");
                ProductCellAdapter productCellAdapter2 = recentlyViewedActivity.productCellConfig;
                TagDefaults tagDefaults2 = recentlyViewedActivity.productCellRowContext;
                if (tagDefaults2 != null) {
                    PagingUtilsKt.setupProductGrid(recyclerView2, recentlyViewedActivity, productCellAdapter2, tagDefaults2.cornerRadiusDp);
                    return;
                } else {
                    l_2.n("productCellRowContext");
                    throw null;
                }
            case 13:
                int i15 = VImageCarouselImageView.$r8$clinit;
                VImageCarouselImageView vImageCarouselImageView = (VImageCarouselImageView) this.b_3;
                l_2.g(vImageCarouselImageView, "this$0");
                // Passes the view's link, together with the button linker, to
                // BasketStoreDefaults.dispatchBasketDefault; a null link takes the l_2.n path.
                BasketStore buttonLinker = vImageCarouselImageView.getButtonLinker();
                LinkConfig linkConfig = vImageCarouselImageView.link;
                if (linkConfig != null) {
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, linkConfig);
                    return;
                } else {
                    l_2.n("link");
                    throw null;
                }
            case 14:
                BasketFragment basketFragment = (BasketFragment) this.b_3;
                int i16 = BasketFragment.$r8$clinit;
                l_2.g(basketFragment, "this$0");
                // The web-based checkout setting picks the branch. When true, the checkout button
                // shows loading and the basket is observed. When false, the router's onEmpty() is
                // called and nothing is observed.
                if (basketFragment.getVennConfig().getSettings().getWebBasedCheckout()) {
                    BasketBinding basketBinding = basketFragment.binding;
                    if (basketBinding == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    ((VennButton) basketBinding.checkoutButton).setLoading(true);
                    AddressCheckoutRepository addressCheckoutRepository = basketFragment.checkoutService;
                    if (addressCheckoutRepository != null) {
                        // observeBasket is given the IO scheduler through r and the main scheduler
                        // through l. It is then subscribed with a CallbackObserver pairing an e_2
                        // built with 24 and a CheckoutTotalsObserver built with 1.
                        ft.h_2 observeOn = addressCheckoutRepository.observeBasket().r(basketFragment.getScheduleProvider().getIoScheduler()).l(basketFragment.getScheduleProvider().getMainScheduler());
                        e_2 consumerAdapter2 = new e_2(basketFragment, 24);
                        CheckoutTotalsObserver checkoutTotalsObserver = new CheckoutTotalsObserver(basketFragment, 1);
                        CallbackObserver callbackObserver2 = new CallbackObserver(consumerAdapter2, checkoutTotalsObserver);
                        observeOn.a(callbackObserver2);
                        // The subscribed observer and the fragment's disposables are passed to
                        // e3.b.e.
                        e3.b.e(callbackObserver2, basketFragment.disposables);
                        return;
                    }
                    l_2.n("checkoutService");
                    throw null;
                }
                ShopView shopView = basketFragment.router;
                if (shopView != null) {
                    shopView.onEmpty();
                    return;
                } else {
                    l_2.n("router");
                    throw null;
                }
            case 15:
                int i17 = BasketItemViewV2.$r8$clinit;
                BasketItemViewV2 basketItemViewV2 = (BasketItemViewV2) this.b_3;
                l_2.g(basketItemViewV2, "this$0");
                // Bookmarks the basket item's product id with a null second argument, then shows
                // the added_to_wishlist toast; the 0 passed to makeText equals Toast.LENGTH_SHORT.
                basketItemViewV2.getBookmarkRepository().addBookmark(basketItemViewV2.getBasketItem().product.id, null);
                Toast.makeText(basketItemViewV2.getContext(), R.string.added_to_wishlist, 0).show();
                return;
            case 16:
                int i18 = QuantityPickerView.$r8$clinit;
                QuantityPickerView quantityPickerView = (QuantityPickerView) this.b_3;
                l_2.g(quantityPickerView, "this$0");
                Context context = quantityPickerView.getContext();
                l_2.f(context, "context");
                // The activity is looked up from the view's context. If none is found, or it has
                // no support fragment manager, the click does nothing.
                FragmentActivity findActivity = BrandsViewStylesKt.findActivity(context);
                if (findActivity != null) {
                    FragmentManager supportFragmentManager = findActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // The dialog gets a QuantityPickerBinding for this view, a null second
                        // argument, the view's decrementsToZero flag and 2, and is shown with no
                        // tag.
                        new NumberPickerDialog(new QuantityPickerBinding(quantityPickerView), null, quantityPickerView.decrementsToZero, 2).show(supportFragmentManager, null);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                GlobalNavigation.a((GlobalNavigation) this.b_3, view);
                return;
            case 18:
                ChatInteractionView.c((ChatInteractionView) this.b_3, view);
                return;
            case 19:
                ChatsActivity.w((ChatsActivity) this.b_3, view);
                return;
            case 20:
                LoungeMediaErrorCardView.b((LoungeMediaErrorCardView) this.b_3, view);
                return;
            case 21:
                InstagramView.a((InstagramView) this.b_3, view);
                return;
            case 22:
                AttachmentVideoPlayerView.h((AttachmentVideoPlayerView) this.b_3, view);
                return;
            // Any index not matched above, such as 23 or -1, reaches this branch and casts the
            // target to the carousel activity type.
            default:
                IntercomCarouselActivity.u((IntercomCarouselActivity) this.b_3, view);
                return;
        }
    }
}
