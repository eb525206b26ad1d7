/*
 * Inflates the product image item layout and holds its ConstraintLayout root and the
 * SimpleDraweeView that shows the product image. Both inflate overloads create the root unattached
 * and pass it to bind. bind finds the image child once and throws if it is missing, so a returned
 * binding always has both views.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewHolderProductImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view again, not a child; bind casts rootView for both this field and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SimpleDraweeView productImageView;

  private ViewHolderProductImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull SimpleDraweeView productImageView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.productImageView = productImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachment happens afterwards via
    // addView.
    View root = inflater.inflate(R.layout.view_holder_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductImageBinding bind(@NonNull View rootView) {
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    SimpleDraweeView productImageView = (SimpleDraweeView) rootView
        .findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.productImageView);
    // Checked before constructing the binding so the @NonNull field is never null. The resource
    // name is resolved only here, so the message names the missing view.
    if (productImageView == null) {
      String missingId = rootView.getResources()
          .getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.productImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewHolderProductImageBinding((ConstraintLayout) rootView, constraintLayout,
        productImageView);
  }
}
