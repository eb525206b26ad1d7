/*
 * Gives typed access to the view_v_expanding_link_list layout. It has a ConstraintLayout root with
 * an arrow image, expand and collapse TextViews, a FrameLayout, a LinearLayout for links, a
 * separator view and a title. The inflate overloads create the tree without attaching it during
 * inflation, then hand it to bind. bind looks up seven children one at a time and returns a
 * binding only if all are present; the first absent one ends the search with an exception naming
 * it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVExpandingLinkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView collapseView;

  /**
   * The root itself, not a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout expandCollapseLayout;

  @NonNull
  public final TextView expandView;

  @NonNull
  public final LinearLayout linkLayout;

  /**
   * Declared as View, so bind accepts any view type with the separator ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  private ViewVExpandingLinkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView collapseView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout expandCollapseLayout,
      @NonNull TextView expandView, @NonNull LinearLayout linkLayout, @NonNull View separator,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.collapseView = collapseView;
    this.constraintLayout = constraintLayout;
    this.expandCollapseLayout = expandCollapseLayout;
    this.expandView = expandView;
    this.linkLayout = linkLayout;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVExpandingLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVExpandingLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not parent. Attaching is done
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_v_expanding_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVExpandingLinkListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the search, so a break carries the current ID to the
    // throw. The order is arrowImageView, collapseView, expandCollapseLayout, expandView,
    // linkLayout, separator, titleTextView. If linkLayout and titleTextView are both missing, the
    // message names linkLayout.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.arrowImageView;
      ImageView arrowImageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.arrowImageView);
      if (arrowImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.collapseView;
      TextView collapseView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.collapseView);
      if (collapseView == null) {
        break missingId;
      }

      // Cast rather than searched for. This step cannot break out, but a root of another type
      // throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.expandCollapseLayout;
      FrameLayout expandCollapseLayout = rootView.findViewById(R.id.expandCollapseLayout);
      if (expandCollapseLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.expandView;
      TextView expandView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.expandView);
      if (expandView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.linkLayout;
      LinearLayout linkLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.linkLayout);
      if (linkLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.separator;
      View separator = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewVExpandingLinkListBinding((ConstraintLayout) rootView, arrowImageView,
          collapseView, constraintLayout, expandCollapseLayout, expandView, linkLayout, separator,
          titleTextView);
    }
    // Reached only by a break. getResourceName makes the recorded ID readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
