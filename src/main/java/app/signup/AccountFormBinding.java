/*
 * Keeps direct references to the views of one of two account-form layouts so callers can reach
 * them without repeated lookups, and returns the root ConstraintLayout through getRoot. Each
 * constructor fixes variant, 1 for the first and 0 for the second, and fills the same public
 * fields. The same field can hold a different kind of view depending on the variant: phoneView,
 * for example, is a FormBoxLayout in variant 1 and a plain View in variant 0. Callers must read
 * variant before casting a field to a narrower type. All fields are final, so the set of views is
 * fixed once the object is built.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.common.widget.FormBoxLayout;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.VennButton;

import androidx.viewbinding.ViewBinding;

public final class AccountFormBinding implements ViewBinding {
    // Which of the two layouts this binding was created for
    public final int variant;
    public final ViewGroup actionGroup;
    public final AppBarLayout appBar;
    /**
     * Holds a BasketToolbarButtonView when built by the variant 1 constructor and a
     * BillingShippingAddressView when built by the variant 0 constructor.
     */
    public final FrameLayout basketButton;
    public final View billingView;
    public final TextView bodyText;
    public final TextView captionText;
    public final LinearLayout detailsLayout;
    public final TextView firstFormLayout;
    /**
     * A ScrollView in both variants, so this field can be used without checking variant.
     */
    public final ScrollView footerText;
    public final TextView formView;
    public final TextView hintText;
    public final LinearLayout logoView;
    public final View phoneView;
    public final View secondFormLayout;
    public final TextView secondaryText;
    public final View shippingFrame;
    public final FrameLayout subtitleView;
    public final LinearLayout thirdFormLayout;
    public final Toolbar titleView;
    public final View trailingView;
    public final ConstraintLayout rootLayout;

    /**
     * Builds the variant 1 binding. The parameter order differs from the field declaration order,
     * so a new view has to be added both to this list and to the matching assignment. For example,
     * the tenth argument, an ImageView, is stored in secondFormLayout.
     */
    public AccountFormBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, TextView textView, BasketToolbarButtonView basketToolbarButtonView, FormBoxLayout formBoxLayout, LinearLayout linearLayout, TextView textView2, TextView view, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, TextView textView3, LinearLayout linearLayout4, LinearLayout linearLayout5, ScrollView scrollView, TextView textView4, FormBoxLayout formBoxLayout2, LinearLayout linearLayout6, TextView textView5, TextView textView6, Toolbar toolbar) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.appBar = appBarLayout;
        this.formView = textView;
        this.basketButton = basketToolbarButtonView;
        this.phoneView = formBoxLayout;
        this.shippingFrame = linearLayout;
        this.firstFormLayout = textView2;
        this.bodyText = view;
        this.billingView = linearLayout2;
        this.secondFormLayout = imageView;
        this.logoView = linearLayout3;
        this.secondaryText = textView3;
        this.detailsLayout = linearLayout4;
        this.thirdFormLayout = linearLayout5;
        this.footerText = scrollView;
        this.hintText = textView4;
        this.subtitleView = formBoxLayout2;
        this.actionGroup = linearLayout6;
        this.captionText = textView5;
        this.trailingView = textView6;
        this.titleView = toolbar;
    }

    /**
     * Both branches return rootLayout, so the result is the same ConstraintLayout whichever
     * constructor built the object.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Builds the variant 0 binding. The text inputs fill fields that variant 1 uses for other
     * views. shippingFrame, billingView and secondFormLayout get the three TextInputEditText
     * arguments in order, and logoView, detailsLayout and thirdFormLayout get the matching
     * TextInputLayout arguments. The two VennButton arguments go to subtitleView and actionGroup,
     * and the PhoneNumberView goes to trailingView.
     */
    public AccountFormBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, AppBarLayout appBarLayout, BillingShippingAddressView billingShippingAddressView, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, VennButton vennButton, VennButton vennButton2, PhoneNumberView phoneNumberView, ScrollView scrollView, TextView textView3, Toolbar toolbar, TextView textView4, TextView textView5, TextView textView6) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.formView = textView;
        this.firstFormLayout = textView2;
        this.appBar = appBarLayout;
        this.basketButton = billingShippingAddressView;
        this.phoneView = view;
        this.shippingFrame = textInputEditText;
        this.logoView = textInputLayout;
        this.billingView = textInputEditText2;
        this.detailsLayout = textInputLayout2;
        this.secondFormLayout = textInputEditText3;
        this.thirdFormLayout = textInputLayout3;
        this.subtitleView = vennButton;
        this.actionGroup = vennButton2;
        this.trailingView = phoneNumberView;
        this.footerText = scrollView;
        this.bodyText = textView3;
        this.titleView = toolbar;
        this.secondaryText = textView4;
        this.hintText = textView5;
        this.captionText = textView6;
    }
}
