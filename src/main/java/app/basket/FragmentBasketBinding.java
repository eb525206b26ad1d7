/*
 * Holds direct references to the fourteen child views of the basket screen, plus its
 * ConstraintLayout root. Both inflate overloads inflate R.layout.fragment_basket and pass the
 * result to bind. bind looks up each child by id in a fixed order and throws at the first one that
 * is absent. Only bind calls the private constructor, so every instance it returns has all fields
 * set to non-null views.
 */
package app.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.ui.views.GooglePayButton;
import com.dorravex.ui.views.VennButton;

public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView basketMessageTextView;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final View bottomButtonsLineAbove;

  @NonNull
  public final Space buttonMarginCenter;

  @NonNull
  public final Space buttonMarginEnd;

  @NonNull
  public final Space buttonMarginStart;

  @NonNull
  public final VennButton checkoutButton;

  @NonNull
  public final TextView emptyBasketView;

  @NonNull
  public final GooglePayButton googlePayButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalTextView;

  /**
   * Private so that bind is the only way to build an instance. It stores each reference without
   * checking, because bind has already rejected every null lookup before calling it.
   */
  private FragmentBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView basketMessageTextView,
      @NonNull LinearLayout bottomButtons, @NonNull View bottomButtonsLineAbove,
      @NonNull Space buttonMarginCenter, @NonNull Space buttonMarginEnd,
      @NonNull Space buttonMarginStart, @NonNull VennButton checkoutButton,
      @NonNull TextView emptyBasketView, @NonNull GooglePayButton googlePayButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.basketMessageTextView = basketMessageTextView;
    this.bottomButtons = bottomButtons;
    this.bottomButtonsLineAbove = bottomButtonsLineAbove;
    this.buttonMarginCenter = buttonMarginCenter;
    this.buttonMarginEnd = buttonMarginEnd;
    this.buttonMarginStart = buttonMarginStart;
    this.checkoutButton = checkoutButton;
    this.emptyBasketView = emptyBasketView;
    this.googlePayButton = googlePayButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy or a wrapper, so it is the view to add to
    // a hierarchy or return from a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and no parent supplies layout
    // parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted, because LayoutInflater would otherwise
    // return the parent instead of the layout root. The parent is still passed so the root's
    // layout attributes become layout parameters.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      // Attaches the root by hand after inflation. Passing true with a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    // bind receives the layout root itself, so its lookups search that root and its descendants.
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step stores its id before it searches, so after a break, id names the view that was not
    // found. Views later in the order are not checked once one is missing. The code after the
    // block runs only when a break happened.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      // findViewById checks rootView itself and then its descendants. A view with the right id but
      // an incompatible class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketMessageTextView;
      TextView basketMessageTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.basketMessageTextView);
      if (basketMessageTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bottomButtons;
      LinearLayout bottomButtons = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bottomButtons);
      if (bottomButtons == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bottomButtonsLineAbove;
      View bottomButtonsLineAbove = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bottomButtonsLineAbove);
      if (bottomButtonsLineAbove == null) {
        break missingId;
      }

      // This id is taken from com.dorravex.android.R, while its neighbours use the other R class.
      // The constant stored in id must stay the same one passed to findViewById, or the message
      // names a different view.
      id = R.id.buttonMarginCenter;
      Space buttonMarginCenter = rootView.findViewById(R.id.buttonMarginCenter);
      if (buttonMarginCenter == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.buttonMarginEnd;
      Space buttonMarginEnd = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.buttonMarginEnd);
      if (buttonMarginEnd == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.buttonMarginStart;
      Space buttonMarginStart = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.buttonMarginStart);
      if (buttonMarginStart == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.checkoutButton;
      VennButton checkoutButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.checkoutButton);
      if (checkoutButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emptyBasketView;
      TextView emptyBasketView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.emptyBasketView);
      if (emptyBasketView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.googlePayButton;
      GooglePayButton googlePayButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.googlePayButton);
      if (googlePayButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.totalTextView);
      if (totalTextView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentBasketBinding((ConstraintLayout) rootView, appBarLayout,
          basketMessageTextView, bottomButtons, bottomButtonsLineAbove, buttonMarginCenter,
          buttonMarginEnd, buttonMarginStart, checkoutButton, emptyBasketView, googlePayButton,
          recyclerView, titleTextView, toolbar, totalTextView);
    }
    // Example: if emptyBasketView is absent, id still holds its constant from before the break,
    // and getResourceName turns it into a name of the form package:id/emptyBasketView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding immediately, so a fragment never holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
