/*
 * Exposes the views of the activity_checkout form as final typed fields: name, email, address and
 * phone inputs, a continue button, a scroll container, a toolbar and a title. inflate inflates the
 * layout and delegates to bind, which resolves each child by ID in declaration order and stops at
 * the first null. That missing view's resource name is reported in a NullPointerException. Only
 * when every lookup succeeds does bind call the private constructor, so a constructed binding
 * never holds a null view, and the root is cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.ui.views.VennButton;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This VennButton is the class from the com.dorravex.ui.views package, not the widget package
   * used by the auction bid binding.
   */
  @NonNull
  public final VennButton continueOrderButton;

  /**
   * The name and email inputs each come as a TextInputEditText holding the text plus the Material
   * TextInputLayout wrapping it, which shows hints and errors.
   */
  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every lookup succeeded; it stores fourteen references, the root
   * plus thirteen children.
   */
  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressView addressView, @NonNull AppBarLayout appBarLayout,
      @NonNull VennButton continueOrderButton, @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull PhoneNumberView phoneNumberView, @NonNull ScrollView scrollLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.continueOrderButton = continueOrderButton;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.phoneNumberView = phoneNumberView;
    this.scrollLayout = scrollLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach returns the layout root with layout params generated
    // from the parent; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree; it must contain all thirteen child IDs below, or
   * NullPointerException names the first missing one.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break leaves the block it still holds the ID that
    // failed.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so the first missing view in that order is the
      // one reported; if both phoneNumberView and toolbar are absent, the message names
      // phoneNumberView.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressView;
      AddressView addressView = (AddressView) rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueOrderButton;
      VennButton continueOrderButton = (VennButton) rootView.findViewById(id);
      if (continueOrderButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailAddressEditText;
      // The cast throws ClassCastException if the view found under this ID is of another class.
      TextInputEditText emailAddressEditText = (TextInputEditText) rootView.findViewById(id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailAddressInputLayout;
      TextInputLayout emailAddressInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (emailAddressInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.firstNameEditText;
      TextInputEditText firstNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lastNameEditText;
      TextInputEditText lastNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.phoneNumberView;
      PhoneNumberView phoneNumberView = (PhoneNumberView) rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.scrollLayout;
      ScrollView scrollLayout = (ScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, addressView, appBarLayout,
          continueOrderButton, emailAddressEditText, emailAddressInputLayout, firstNameEditText,
          firstNameInputLayout, lastNameEditText, lastNameInputLayout, phoneNumberView,
          scrollLayout, titleTextView, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the full name of
    // the missing view, such as its id/toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
