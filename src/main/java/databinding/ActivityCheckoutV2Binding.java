/*
 * Holds the root and the views of the checkout layout. The constructor only stores what it is
 * given, and getRoot hands back the root. There is no lookup or null check here, so each view must
 * come from the caller already found.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.ui.views.VennButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds activity_checkout_v2: the customer's details, the billing and shipping addresses, the
 * basket total and the two pay buttons. CheckoutActivityV2 finds each view and hands them over in
 * this order.
 */
public final class ActivityCheckoutV2Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as the layout's ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field is final and assigned exactly once, in the constructor.
     */
    public final TextView aboutYouSummaryTextView;
    public final TextView aboutYouTitleTextView;
    public final AppBarLayout appBarLayout;
    /**
     * One view for both the billing and the shipping address.
     */
    public final BillingShippingAddressView billingShippingAddressView;
    public final View detailsAddressDivider;
    public final TextInputEditText emailAddressEditText;
    public final TextInputLayout emailAddressInputLayout;
    /**
     * Each name and email field comes as an edit text plus its TextInputLayout, and both are
     * passed in separately.
     */
    public final TextInputEditText firstNameEditText;
    public final TextInputLayout firstNameInputLayout;
    public final TextInputEditText lastNameEditText;
    public final TextInputLayout lastNameInputLayout;
    /**
     * Two separate pay buttons of the same type.
     */
    public final VennButton payWithCardButton;
    public final VennButton payWithCreditButton;
    public final PhoneNumberView phoneNumberView;
    public final ScrollView scrollLayout;
    public final TextView titleTextView;
    public final Toolbar toolbar;
    public final TextView totalAmountTextView;
    public final TextView totalTextView;
    public final TextView yourBasketTextView;

    /**
     * The arguments are positional, and many share a type (TextView, TextInputEditText,
     * TextInputLayout). A swapped pair still compiles, so the call order must follow this
     * parameter list exactly.
     */
    public ActivityCheckoutV2Binding(ConstraintLayout rootView, TextView aboutYouSummaryTextView,
            TextView aboutYouTitleTextView, AppBarLayout appBarLayout,
            BillingShippingAddressView billingShippingAddressView, View detailsAddressDivider,
            TextInputEditText emailAddressEditText, TextInputLayout emailAddressInputLayout,
            TextInputEditText firstNameEditText, TextInputLayout firstNameInputLayout,
            TextInputEditText lastNameEditText, TextInputLayout lastNameInputLayout,
            VennButton payWithCardButton, VennButton payWithCreditButton, PhoneNumberView phoneNumberView,
            ScrollView scrollLayout, TextView titleTextView, Toolbar toolbar,
            TextView totalAmountTextView, TextView totalTextView, TextView yourBasketTextView) {
        // Arguments are stored as given, nulls included.
        this.rootView = rootView;
        this.aboutYouSummaryTextView = aboutYouSummaryTextView;
        this.aboutYouTitleTextView = aboutYouTitleTextView;
        this.appBarLayout = appBarLayout;
        this.billingShippingAddressView = billingShippingAddressView;
        this.detailsAddressDivider = detailsAddressDivider;
        this.emailAddressEditText = emailAddressEditText;
        this.emailAddressInputLayout = emailAddressInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastNameEditText = lastNameEditText;
        this.lastNameInputLayout = lastNameInputLayout;
        this.payWithCardButton = payWithCardButton;
        this.payWithCreditButton = payWithCreditButton;
        this.phoneNumberView = phoneNumberView;
        this.scrollLayout = scrollLayout;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.totalAmountTextView = totalAmountTextView;
        this.totalTextView = totalTextView;
        this.yourBasketTextView = yourBasketTextView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
