/*
 * Holds direct references to the views of the activity_filter layout, including apply and clear
 * buttons in their own ConstraintLayout, a progress bar, a sort tag group and a LinearLayout for
 * tag filters. inflate builds the tree and passes its root to bind, which can also be called on a
 * tree built elsewhere. bind finds ten views in a fixed order and returns an instance only when
 * all are present. Otherwise it throws, naming the first ID that was missing.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.android.ui.discover.FilterTagGroupView;

/**
 * Its fields are final and set once, so an instance reflects the single tree it was bound to.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final VennButton applyFiltersButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final VennButton clearFiltersButton;

  @NonNull
  public final ProgressBar filterProgressBar;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final FilterTagGroupView sortByTagGroupView;

  @NonNull
  public final LinearLayout tagFiltersLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind constructs instances, so every field is non-null when a caller sees it.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull VennButton applyFiltersButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull VennButton clearFiltersButton,
      @NonNull ProgressBar filterProgressBar, @NonNull ScrollView scrollLayout,
      @NonNull FilterTagGroupView sortByTagGroupView, @NonNull LinearLayout tagFiltersLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyFiltersButton = applyFiltersButton;
    this.buttonLayout = buttonLayout;
    this.clearFiltersButton = clearFiltersButton;
    this.filterProgressBar = filterProgressBar;
    this.scrollLayout = scrollLayout;
    this.sortByTagGroupView = sortByTagGroupView;
    this.tagFiltersLayout = tagFiltersLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root; the parent, if given,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout; findViewById also checks the root itself, so
   * the root's own ID can match a lookup.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and reaches the throw below, with id set to the lookup that
    // failed.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.applyFiltersButton;
      VennButton applyFiltersButton = rootView.findViewById(id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID comes from the imported R class; it still passes through
      // id, so a failure here is reported the same way.
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.clearFiltersButton;
      VennButton clearFiltersButton = rootView.findViewById(id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.filterProgressBar;
      ProgressBar filterProgressBar = rootView.findViewById(id);
      if (filterProgressBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.sortByTagGroupView;
      FilterTagGroupView sortByTagGroupView = rootView.findViewById(id);
      if (sortByTagGroupView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.tagFiltersLayout;
      LinearLayout tagFiltersLayout = rootView.findViewById(id);
      if (tagFiltersLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The two buttons are both VennButton, and the root and buttonLayout are both
      // ConstraintLayout, so a swapped argument would compile; keep the order of the constructor.
      return new ActivityFilterBinding((ConstraintLayout) rootView, appBarLayout,
          applyFiltersButton, buttonLayout, clearFiltersButton, filterProgressBar, scrollLayout,
          sortByTagGroupView, tagFiltersLayout, titleTextView, toolbar);
    }
    // For example, if appBarLayout and applyFiltersButton are found but buttonLayout is not, id
    // holds buttonLayout's ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
