/*
 * Gives typed access to the split discover layout: a ConstraintLayout root with an app bar, the
 * search bar, two LinearLayout menus and a scroll view among its descendants. Views flow from
 * inflate through bind, which finds the five children in a fixed order. bind builds an instance
 * only when every lookup succeeds; otherwise it throws with the name of the first missing view.
 * Each instance holds references into the single tree it was bound to.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.discover.SeachBarView;

public final class FragmentDiscoverSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SeachBarView seachBarView;

  /**
   * secondaryMenuLayout and sideMenuLayout have the same type, so only their ids tell them apart.
   * Swapping those two ids in bind would still compile and run, but each field would then point at
   * the other container.
   */
  @NonNull
  public final LinearLayout secondaryMenuLayout;

  @NonNull
  public final LinearLayout sideMenuLayout;

  @NonNull
  public final ScrollView sideScrollView;

  private FragmentDiscoverSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SeachBarView seachBarView,
      @NonNull LinearLayout secondaryMenuLayout, @NonNull LinearLayout sideMenuLayout,
      @NonNull ScrollView sideScrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.seachBarView = seachBarView;
    this.secondaryMenuLayout = secondaryMenuLayout;
    this.sideMenuLayout = sideMenuLayout;
    this.sideScrollView = sideScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the returned view is the layout's
    // root rather than parent. It is added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverSplitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in declaration order, and the first null result breaks out with id still set
    // to that view's id. For example, if sideMenuLayout is missing, sideScrollView is never
    // searched, and the exception names sideMenuLayout.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.seachBarView;
      SeachBarView seachBarView = rootView.findViewById(id);
      if (seachBarView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.secondaryMenuLayout;
      LinearLayout secondaryMenuLayout = rootView.findViewById(id);
      if (secondaryMenuLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.sideMenuLayout;
      LinearLayout sideMenuLayout = rootView.findViewById(id);
      if (sideMenuLayout == null) {
        break missingId;
      }

      id = R.id.sideScrollView;
      ScrollView sideScrollView = rootView.findViewById(id);
      if (sideScrollView == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. rootView must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new FragmentDiscoverSplitBinding((ConstraintLayout) rootView, appBarLayout, seachBarView,
          secondaryMenuLayout, sideMenuLayout, sideScrollView);
    }
    // getResourceName turns the failing id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
