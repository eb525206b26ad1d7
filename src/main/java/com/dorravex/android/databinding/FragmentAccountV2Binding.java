package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.FormBoxLayout;

public final class FragmentAccountV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the exact view given to bind, which must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final FormBoxLayout contactSectionBox;

  @NonNull
  public final LinearLayout contactSectionLayout;

  @NonNull
  public final TextView contactSectionTitle;

  @NonNull
  public final TextView copyrightMessageTextView;

  @NonNull
  public final ImageView launcherIconImageView;

  @NonNull
  public final LinearLayout logoutSectionLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout profileSectionLayout;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondaryNameTextView;

  @NonNull
  public final FormBoxLayout settingsSectionBox;

  @NonNull
  public final LinearLayout settingsSectionLayout;

  @NonNull
  public final TextView settingsSectionTitle;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found. Argument order must match the order
   * used in the call at the end of bind, because several parameters share a type, such as the
   * eight TextView and LinearLayout pairs, and a swap would still compile.
   */
  private FragmentAccountV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView appVersionTextView,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull FormBoxLayout contactSectionBox, @NonNull LinearLayout contactSectionLayout,
      @NonNull TextView contactSectionTitle, @NonNull TextView copyrightMessageTextView,
      @NonNull ImageView launcherIconImageView, @NonNull LinearLayout logoutSectionLayout,
      @NonNull TextView nameTextView, @NonNull LinearLayout profileSectionLayout,
      @NonNull LinearLayout scrollLayout, @NonNull ScrollView scrollView,
      @NonNull TextView secondaryNameTextView, @NonNull FormBoxLayout settingsSectionBox,
      @NonNull LinearLayout settingsSectionLayout, @NonNull TextView settingsSectionTitle,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appVersionTextView = appVersionTextView;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.contactSectionBox = contactSectionBox;
    this.contactSectionLayout = contactSectionLayout;
    this.contactSectionTitle = contactSectionTitle;
    this.copyrightMessageTextView = copyrightMessageTextView;
    this.launcherIconImageView = launcherIconImageView;
    this.logoutSectionLayout = logoutSectionLayout;
    this.nameTextView = nameTextView;
    this.profileSectionLayout = profileSectionLayout;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.secondaryNameTextView = secondaryNameTextView;
    this.settingsSectionBox = settingsSectionBox;
    this.settingsSectionLayout = settingsSectionLayout;
    this.settingsSectionTitle = settingsSectionTitle;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view the binding was built from. After an inflate call this is the freshly
    // inflated layout root, whether or not it was attached.
    return rootView;
  }

  @NonNull
  public static FragmentAccountV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The result has no container
    // layout params until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false. This way the returned view is always the layout root
    // that bind expects, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_v2, parent, false);
    // Attaching is done here by hand. A true attachToParent with a null parent reaches addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any of the nineteen ids has no view under rootView, and
   * with ClassCastException if rootView is not a ConstraintLayout. Neither case returns a partial
   * binding.
   */
  @NonNull
  public static FragmentAccountV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed check jump straight to the error code below. The error
    // code reads id, which always holds the last id tried, so it names the first missing view.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants, and the result is cast to the local
      // variable's type. A view with the right id but an unrelated class therefore fails with
      // ClassCastException, not with the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = rootView.findViewById(id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = R.id.contactSectionBox;
      FormBoxLayout contactSectionBox = rootView.findViewById(id);
      if (contactSectionBox == null) {
        break missingId;
      }

      id = R.id.contactSectionLayout;
      LinearLayout contactSectionLayout = rootView.findViewById(id);
      if (contactSectionLayout == null) {
        break missingId;
      }

      id = R.id.contactSectionTitle;
      TextView contactSectionTitle = rootView.findViewById(id);
      if (contactSectionTitle == null) {
        break missingId;
      }

      id = R.id.copyrightMessageTextView;
      TextView copyrightMessageTextView = rootView.findViewById(id);
      if (copyrightMessageTextView == null) {
        break missingId;
      }

      id = R.id.launcherIconImageView;
      ImageView launcherIconImageView = rootView.findViewById(id);
      if (launcherIconImageView == null) {
        break missingId;
      }

      id = R.id.logoutSectionLayout;
      LinearLayout logoutSectionLayout = rootView.findViewById(id);
      if (logoutSectionLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profileSectionLayout;
      LinearLayout profileSectionLayout = rootView.findViewById(id);
      if (profileSectionLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryNameTextView;
      TextView secondaryNameTextView = rootView.findViewById(id);
      if (secondaryNameTextView == null) {
        break missingId;
      }

      id = R.id.settingsSectionBox;
      FormBoxLayout settingsSectionBox = rootView.findViewById(id);
      if (settingsSectionBox == null) {
        break missingId;
      }

      id = R.id.settingsSectionLayout;
      LinearLayout settingsSectionLayout = rootView.findViewById(id);
      if (settingsSectionLayout == null) {
        break missingId;
      }

      id = R.id.settingsSectionTitle;
      TextView settingsSectionTitle = rootView.findViewById(id);
      if (settingsSectionTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all nineteen checks passed. The return skips the throw below.
      return new FragmentAccountV2Binding((ConstraintLayout) rootView, appBarLayout,
          appVersionTextView, basketToolbarEndButtonView, contactSectionBox, contactSectionLayout,
          contactSectionTitle, copyrightMessageTextView, launcherIconImageView, logoutSectionLayout,
          nameTextView, profileSectionLayout, scrollLayout, scrollView, secondaryNameTextView,
          settingsSectionBox, settingsSectionLayout, settingsSectionTitle, titleTextView, toolbar);
    }
    // For example, if only settingsSectionTitle is absent, every earlier lookup succeeds, id stays
    // R.id.settingsSectionTitle, and the message names that entry in
    // package:id/settingsSectionTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
