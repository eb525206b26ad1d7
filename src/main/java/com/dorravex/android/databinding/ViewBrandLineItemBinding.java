/*
 * Binds view_brand_line_item, a ConstraintLayout root holding a SimpleDraweeView and a TextView.
 * inflate builds the tree and passes its root to bind. bind takes the root itself as
 * brandLineItemLayout, looks up the two children by ID, and stops at the first one that is
 * missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewBrandLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * brandLineItemLayout is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout brandLineItemLayout;

  @NonNull
  public final SimpleDraweeView brandLogoImageView;

  @NonNull
  public final TextView brandNameTextView;

  private ViewBrandLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brandLineItemLayout, @NonNull SimpleDraweeView brandLogoImageView,
      @NonNull TextView brandNameTextView) {
    this.rootView = rootView;
    this.brandLineItemLayout = brandLineItemLayout;
    this.brandLogoImageView = brandLogoImageView;
    this.brandNameTextView = brandNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to build the root's LayoutParams, and attaching happens through
   * addView, so the inflater returns the layout root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewBrandLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandLineItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when children are also missing.
      ConstraintLayout brandLineItemLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.brandLogoImageView;
      SimpleDraweeView brandLogoImageView = rootView.findViewById(id);
      if (brandLogoImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.brandNameTextView;
      TextView brandNameTextView = rootView.findViewById(id);
      if (brandNameTextView == null) {
        break missingId;
      }

      return new ViewBrandLineItemBinding((ConstraintLayout) rootView, brandLineItemLayout,
          brandLogoImageView, brandNameTextView);
    }
    // id holds the ID of brandLogoImageView or brandNameTextView, whichever lookup failed first.
    // brandLogoImageView is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
