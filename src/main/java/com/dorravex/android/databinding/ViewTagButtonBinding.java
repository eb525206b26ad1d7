/*
 * Gives typed access to a tag button layout with a ConstraintLayout root holding a Button, start
 * and end ImageViews, and a title TextView. Both inflate overloads delegate to bind. bind resolves
 * the four children in sequence and builds the binding only when all are present. A missing child
 * is reported by its resource name in a NullPointerException.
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

import com.dorravex.android.R;

public final class ViewTagButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final TextView titleTextView;

  private ViewTagButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonView,
      @NonNull ImageView imageEnd, @NonNull ImageView imageStart, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.imageEnd = imageEnd;
    this.imageStart = imageStart;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the resulting root stays outside any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is buttonView, imageEnd, imageStart, titleTextView. For example, with
      // imageEnd missing, the break fires at the second lookup and the message names imageEnd,
      // even if later views are also absent.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.buttonView;
      Button buttonView = rootView.findViewById(id);
      if (buttonView == null) {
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

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewTagButtonBinding((ConstraintLayout) rootView, buttonView, imageEnd, imageStart,
          titleTextView);
    }
    // id is the constant assigned just before the failing lookup, which makes the message point at
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
