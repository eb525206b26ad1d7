/*
 * Binds a layout whose ConstraintLayout root is also exposed as clickableLayout, with a divider,
 * an image view, and title, subtitle and how-long-ago labels. Either inflate method ends in bind,
 * which can also be used on a root inflated elsewhere. bind casts the root, then looks up five
 * children in order, throwing a NullPointerException with the first missing resource name. On
 * success, all fields are fixed for the binding's lifetime.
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

public final class ViewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView howLongAgoTextView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickableLayout, @NonNull View dividerView,
      @NonNull TextView howLongAgoTextView, @NonNull SimpleDraweeView imageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.dividerView = dividerView;
    this.howLongAgoTextView = howLongAgoTextView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the returned view is the layout root rather than the parent;
    // the parent, if given, only supplies layout params here. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException before any child is checked. id is still unassigned at this point,
      // which compiles because no break can occur before the next assignment.
      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.dividerView;
      // findViewById checks the root and its descendants, so each ID must resolve to a view
      // somewhere under this root.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.howLongAgoTextView;
      TextView howLongAgoTextView = rootView.findViewById(id);
      if (howLongAgoTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts the root a second time; both casts succeed or fail together.
      return new ViewOrderBinding((ConstraintLayout) rootView, clickableLayout, dividerView,
          howLongAgoTextView, imageView, subtitleTextView, titleTextView);
    }
    // For example, a layout missing only the subtitle passes three lookups, breaks on the fourth,
    // and reports the subtitleTextView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
