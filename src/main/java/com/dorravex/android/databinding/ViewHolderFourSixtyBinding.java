/*
 * Inflates the four-sixty list item layout and holds its ConstraintLayout root and the
 * SimpleDraweeView image child. The inflate overloads create the view and hand it to bind. bind
 * finds the image and throws a NullPointerException naming its id if the image is missing.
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

public final class ViewHolderFourSixtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * This is not a separate child: bind passes the root view for this field as well, so rootLayout
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewHolderFourSixtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFourSixtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFourSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind always gets the layout root; attaching, if asked, is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.view_holder_four_sixty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFourSixtyBinding bind(@NonNull View rootView) {
    // The image is the only lookup, so it is the only child whose absence can make bind fail.
    SimpleDraweeView imageView =
        (SimpleDraweeView) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
    if (imageView != null) {
      return new ViewHolderFourSixtyBinding((ConstraintLayout) rootView, imageView,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources()
        .getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
