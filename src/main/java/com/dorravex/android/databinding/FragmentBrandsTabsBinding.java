/*
 * Wraps the tabbed brands layout, binding a TabLayout, a ViewPager, a nested ConstraintLayout and
 * six other views to final fields. Both inflate overloads end in bind, which also works on a root
 * inflated elsewhere. bind resolves the nine IDs in order and creates the object only after all of
 * them are found, throwing with the name of the first one missing. The root ConstraintLayout is
 * kept private behind getRoot.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class FragmentBrandsTabsBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's top element has to be a ConstraintLayout.
   */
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
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as plain View, so any widget class under this ID passes the lookup, and no cast can fail
   * for it.
   */
  @NonNull
  public final View toolbarSizedView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance goes through bind's checks. Nothing here revalidates the ten
   * references.
   */
  private FragmentBrandsTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView,
      @NonNull View toolbarSizedView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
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
  public static FragmentBrandsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent. The root's XML layout_ attributes are then ignored and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent supplies layout params only, and the
    // manual addView keeps the bound view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_brands_tabs, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsTabsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any break skips the return at the end of the block and leaves id naming the lookup that
    // failed. For example, a layout without the tab strip leaves id equal to the tabLayout ID.
    missingId: {
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      // Same class as the root but a nested view. findViewById tests the root itself first, so the
      // root must not carry this ID or it would be returned here.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Like the first lookup, this ID comes from this app's R, while the others come from another
      // package's R. findViewById compares ints only, so the mix does not change the lookup.
      id = R.id.toolbarSizedView;
      View toolbarSizedView = rootView.findViewById(id);
      if (toolbarSizedView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentBrandsTabsBinding((ConstraintLayout) rootView, accountToolbarButtonView,
          appBarLayout, basketToolbarEndButtonView, constraintLayout, progressBar, tabLayout,
          titleTextView, toolbarSizedView, viewPager);
    }
    // Gives the message a package:id/entry name instead of a bare int. getResourceName throws
    // Resources.NotFoundException for an int with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens during binding, so fields are never observed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
