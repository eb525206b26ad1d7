/*
 * Binds the eight child views of a tabbed screen, plus its ConstraintLayout root. Among them are a
 * TabLayout, a ViewPager, a nested ConstraintLayout, a toolbar-sized spacer view and account and
 * basket toolbar buttons. Both inflate overloads inflate R.layout.fragment_basket_wishlist and
 * pass the root to bind. bind finds each child by id and returns a binding only if none is
 * missing; otherwise it throws naming the first absent id.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

public final class FragmentDorsaTorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountToolbarButtonView accountToolbarButtonView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View toolbarSizedView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind constructs instances, so all eight child fields are non-null once it returns.
   */
  private FragmentDorsaTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull View toolbarSizedView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.constraintLayout = constraintLayout;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbarSizedView = toolbarSizedView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorsaTorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class inflates R.layout.fragment_basket_wishlist, so that layout must contain all eight
    // ids that bind looks up.
    View root = inflater.inflate(R.layout.fragment_basket_wishlist, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaTorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view just searched.
    // Later views are not examined.
    missingId: {
      // Uses com.dorravex.android.R rather than the other R class. Whichever constant is stored in
      // id must match the one looked up, so the error names the right view.
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(R.id.accountToolbarButtonView);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.constraintLayout;
      // findViewById also matches the root itself if the root carries this id; otherwise it
      // returns the first matching descendant.
      ConstraintLayout constraintLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.tabLayout;
      // Both the TabLayout and the ViewPager must be found, in that order, before the binding can
      // be built.
      TabLayout tabLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // Another lookup from com.dorravex.android.R, so the same pairing rule applies.
      id = R.id.toolbarSizedView;
      View toolbarSizedView = rootView.findViewById(R.id.toolbarSizedView);
      if (toolbarSizedView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView needs the wishlist layout's top element to be a ConstraintLayout, or this
      // throws ClassCastException.
      return new FragmentDorsaTorBinding((ConstraintLayout) rootView,
          accountToolbarButtonView, appBarLayout, basketToolbarEndButtonView, constraintLayout,
          tabLayout, titleTextView, toolbarSizedView, viewPager);
    }
    // Example: if toolbarSizedView is missing, id holds its constant from the imported R class,
    // and getResourceName returns a name ending in id/toolbarSizedView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
