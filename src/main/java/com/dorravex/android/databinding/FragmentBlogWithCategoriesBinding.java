/*
 * Gives typed access to the views of the blog-with-categories layout, so a caller never looks them
 * up by ID itself. A caller can inflate the layout through either inflate overload, and both end
 * in bind, or it can hand an already inflated root straight to bind. bind resolves seven child
 * views by ID and builds the object only after all of them are found. Every public field is
 * therefore non-null and final from then on. getRoot returns the ConstraintLayout at the top of
 * the layout.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

public final class FragmentBlogWithCategoriesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts whatever root it receives to
   * ConstraintLayout, so a layout whose root has another class fails there with a
   * ClassCastException.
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
  public final LinearLayout listContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor itself only stores references and checks nothing.
   */
  private FragmentBlogWithCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull LinearLayout listContainer, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogWithCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogWithCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params here, and the manual addView below keeps the returned view equal to the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_blog_with_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A missing view makes this throw after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBlogWithCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried. The
    // return inside the block is its only normal exit, so the code after it runs only on failure.
    missingId: {
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      // Several IDs come from R classes of other packages. findViewById compares only the int
      // value, so the declaring class makes no difference to the lookup.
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.listContainer;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = com.hbb20.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      return new FragmentBlogWithCategoriesBinding((ConstraintLayout) rootView,
          accountToolbarButtonView, appBarLayout, basketToolbarEndButtonView, listContainer,
          scrollView, titleTextView, toolbar);
    }
    // Turns the failing int back into a name of the form package:id/entry for the message.
    // getResourceName throws Resources.NotFoundException if the int is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces here during binding, never later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
