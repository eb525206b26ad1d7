/*
 * Binds a colored square tile made of a FrameLayout root holding a ConstraintLayout background, a
 * SimpleDraweeView image and a TextView label. inflate creates the tile and passes its root to
 * bind. bind finds the three children in that order and either builds the binding or throws
 * NullPointerException naming the first missing ID. The fields are final, so a binding keeps
 * referring to the views of the one layout instance it was built from.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewColoredSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView textView;

  private ViewColoredSquareBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull SimpleDraweeView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColoredSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColoredSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the tile's root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_colored_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColoredSquareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw below, with id still
    // holding the ID that failed.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.backgroundLayout;
      ConstraintLayout backgroundLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.backgroundLayout);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.textView;
      TextView textView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a wrong root type
      // shows up as ClassCastException.
      return new ViewColoredSquareBinding((FrameLayout) rootView, backgroundLayout, imageView,
          textView);
    }
    // getResourceName converts the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
