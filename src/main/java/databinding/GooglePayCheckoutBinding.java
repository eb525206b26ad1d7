/*
 * inflate builds the layout and passes it to bind, which looks up each view by id in a fixed
 * order. The first missing view stops the lookup and throws, with that id's resource name in the
 * message. Only bind calls the private constructor, so every instance has all nine views plus the
 * root.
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
import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.ui.views.VennButton;

/**
 * Holds the views of the Google Pay order layout (GooglePayCheckoutActivity): the wallet's names,
 * email, address and card, and the button that places the order.
 */
public final class GooglePayCheckoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cardDescriptionTextView;

  @NonNull
  public final VennButton continueOrderButton;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance and the views are always checked first.
   */
  private GooglePayCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull AddressView addressView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cardDescriptionTextView,
      @NonNull VennButton continueOrderButton, @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputEditText lastNameEditText,
      @NonNull ScrollView scrollLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.cardDescriptionTextView = cardDescriptionTextView;
    this.continueOrderButton = continueOrderButton;
    this.emailAddressEditText = emailAddressEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.scrollLayout = scrollLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_google_pay_checkout, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated layout; a missing view throws NullPointerException naming the first one. */
  @NonNull
  public static GooglePayCheckoutBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the missing view.
    int id;
    // Any break leaves this labeled block and falls through to the throw below.
    missingId: {
      // For example, if every view up to scrollLayout is found but toolbar is not, id is left at
      // R.id.toolbar and the message names it.
      id = R.id.addressView;
      AddressView addressView = (AddressView) rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardDescriptionTextView;
      TextView cardDescriptionTextView = (TextView) rootView.findViewById(id);
      if (cardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.continueOrderButton;
      VennButton continueOrderButton = (VennButton) rootView.findViewById(id);
      if (continueOrderButton == null) {
        break missingId;
      }

      id = R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = (TextInputEditText) rootView.findViewById(id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = (ScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws ClassCastException here.
      return new GooglePayCheckoutBinding((ConstraintLayout) rootView, addressView, appBarLayout,
          cardDescriptionTextView, continueOrderButton, emailAddressEditText, firstNameEditText,
          lastNameEditText, scrollLayout, toolbar);
    }
    // getResourceName returns the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
