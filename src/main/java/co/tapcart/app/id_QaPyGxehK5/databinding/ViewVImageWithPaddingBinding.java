/*
 * Binds view_v_image_with_padding. Its root must be a ConstraintLayout that holds a view with the
 * id imageView; inflate builds that tree, and bind casts the root and checks for that one child,
 * throwing if it is absent.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVImageWithPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Only bind calls this, and it passes the same root object as both rootView and
   * constraintLayout.
   */
  private ViewVImageWithPaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVImageWithPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVImageWithPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_image_with_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVImageWithPaddingBinding bind(@NonNull View rootView) {
    // Runs before the lookup, so a root of the wrong type fails with ClassCastException first.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // findViewById's generic return is cast to ImageView at this assignment, so a view of another
    // type under this id throws ClassCastException rather than returning null.
    ImageView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
    if (imageView == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewVImageWithPaddingBinding((ConstraintLayout) rootView, constraintLayout, imageView);
  }
}
