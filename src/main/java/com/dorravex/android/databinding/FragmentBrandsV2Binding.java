/*
 * Holds typed references to the redesigned brands layout's seven views: a MaterialToolbar with its
 * title, a SeachBarView, a TabLayout, a ViewPager2, a progress bar and the basket button. Both
 * inflate overloads lead to bind, and bind can also wrap a root inflated elsewhere. bind checks
 * each ID in order and builds the object only once every view is present. Every public field is
 * therefore final and non-null. getRoot returns the top-level ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.discover.SeachBarView;

public final class FragmentBrandsV2Binding implements ViewBinding {
  /**
   * Exposed only by getRoot. bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final ProgressBar fragmentBrandsProgress;

  @NonNull
  public final SeachBarView fragmentBrandsSearchLayout;

  @NonNull
  public final TabLayout fragmentBrandsTabs;

  @NonNull
  public final MaterialToolbar fragmentBrandsToolbar;

  @NonNull
  public final TextView fragmentBrandsToolbarTitle;

  @NonNull
  public final ViewPager2 fragmentBrandsViewPager;

  /**
   * Only bind invokes this, after every lookup has succeeded. The constructor only stores
   * references.
   */
  private FragmentBrandsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull ProgressBar fragmentBrandsProgress,
      @NonNull SeachBarView fragmentBrandsSearchLayout, @NonNull TabLayout fragmentBrandsTabs,
      @NonNull MaterialToolbar fragmentBrandsToolbar,
      @NonNull TextView fragmentBrandsToolbarTitle,
      @NonNull ViewPager2 fragmentBrandsViewPager) {
    this.rootView = rootView;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.fragmentBrandsProgress = fragmentBrandsProgress;
    this.fragmentBrandsSearchLayout = fragmentBrandsSearchLayout;
    this.fragmentBrandsTabs = fragmentBrandsTabs;
    this.fragmentBrandsToolbar = fragmentBrandsToolbar;
    this.fragmentBrandsToolbarTitle = fragmentBrandsToolbarTitle;
    this.fragmentBrandsViewPager = fragmentBrandsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. The parent, when
    // present, only provides layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_brands_v2, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out with id naming that view. The return inside is the block's only
    // normal exit, so reaching the code below always means a lookup failed.
    missingId: {
      // This first ID comes from another package's R class, and the remaining six come from this
      // app's R. findViewById matches the int alone, so the source class does not matter.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      // The snake_case resource names map to the camelCase fields. For example,
      // fragment_brands_progress is stored as fragmentBrandsProgress.
      id = R.id.fragment_brands_progress;
      ProgressBar fragmentBrandsProgress = rootView.findViewById(id);
      if (fragmentBrandsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_brands_search_layout;
      SeachBarView fragmentBrandsSearchLayout = rootView.findViewById(id);
      if (fragmentBrandsSearchLayout == null) {
        break missingId;
      }

      id = R.id.fragment_brands_tabs;
      TabLayout fragmentBrandsTabs = rootView.findViewById(id);
      if (fragmentBrandsTabs == null) {
        break missingId;
      }

      id = R.id.fragment_brands_toolbar;
      MaterialToolbar fragmentBrandsToolbar = rootView.findViewById(id);
      if (fragmentBrandsToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_brands_toolbar_title;
      TextView fragmentBrandsToolbarTitle = rootView.findViewById(id);
      if (fragmentBrandsToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_brands_view_pager;
      ViewPager2 fragmentBrandsViewPager = rootView.findViewById(id);
      if (fragmentBrandsViewPager == null) {
        break missingId;
      }

      // All seven views were found. A root of another class still fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentBrandsV2Binding((ConstraintLayout) rootView, basketToolbarEndButtonView,
          fragmentBrandsProgress, fragmentBrandsSearchLayout, fragmentBrandsTabs,
          fragmentBrandsToolbar, fragmentBrandsToolbarTitle, fragmentBrandsViewPager);
    }
    // Converts the failing int to a package:id/entry name. getResourceName throws
    // Resources.NotFoundException if no resource has that int.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces during binding, so callers never receive an instance with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
