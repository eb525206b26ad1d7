/*
 * Wraps the button layout so callers reach its six child views through typed final fields instead
 * of repeated lookups. Both inflate methods inflate the layout and end in bind, and bind can also
 * be called directly on a view tree the caller already holds. bind looks up each child by resource
 * id in a fixed order and builds the instance only when all six are found. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewProductVariationButtonBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it is given to this type,
   * so a layout whose top element is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageView disabledOverlayImageView;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SimpleDraweeView underlayImageView;

  private ViewProductVariationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonView, @NonNull ImageView disabledOverlayImageView,
      @NonNull ImageView imageEnd, @NonNull ImageView imageStart, @NonNull TextView titleTextView,
      @NonNull SimpleDraweeView underlayImageView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.disabledOverlayImageView = disabledOverlayImageView;
    this.imageEnd = imageEnd;
    this.imageStart = imageStart;
    this.titleTextView = titleTextView;
    this.underlayImageView = underlayImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVariationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the root by hand afterwards, so the
   * returned tree is the layout's own root, not the parent. A non-null parent still supplies
   * layout params for the root. attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ViewProductVariationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_variation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductVariationButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if buttonView and disabledOverlayImageView are found but imageEnd is not, id
    // still holds imageEnd's id when the break happens, and the exception message ends with that
    // id's resource name.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.buttonView;
      Button buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.disabledOverlayImageView;
      ImageView disabledOverlayImageView = rootView.findViewById(id);
      if (disabledOverlayImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageEnd;
      ImageView imageEnd = rootView.findViewById(id);
      if (imageEnd == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageStart;
      ImageView imageStart = rootView.findViewById(id);
      if (imageStart == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.underlayImageView;
      SimpleDraweeView underlayImageView = rootView.findViewById(id);
      if (underlayImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ViewProductVariationButtonBinding((ConstraintLayout) rootView, buttonView,
          disabledOverlayImageView, imageEnd, imageStart, titleTextView, underlayImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
