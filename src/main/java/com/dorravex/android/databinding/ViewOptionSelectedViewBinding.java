/*
 * Binds a small LinearLayout whose root also serves as the optionSelectedLayout field, along with
 * a bookmark image and caption and title text views. inflate creates the layout and passes its
 * root to bind. bind finds the three children by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewOptionSelectedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkImageView;

  @NonNull
  public final TextView captionTextView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than searching by ID.
   */
  @NonNull
  public final LinearLayout optionSelectedLayout;

  @NonNull
  public final TextView titleTextView;

  private ViewOptionSelectedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkImageView, @NonNull TextView captionTextView,
      @NonNull LinearLayout optionSelectedLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bookmarkImageView = bookmarkImageView;
    this.captionTextView = captionTextView;
    this.optionSelectedLayout = optionSelectedLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so that bind receives this layout's own root; attachment, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_option_selected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionSelectedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkImageView;
      ImageView bookmarkImageView = rootView.findViewById(id);
      if (bookmarkImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.captionTextView;
      TextView captionTextView = rootView.findViewById(id);
      if (captionTextView == null) {
        break missingId;
      }

      // The root carries this view itself, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a LinearLayout, before titleTextView is looked up.
      LinearLayout optionSelectedLayout = (LinearLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewOptionSelectedViewBinding((LinearLayout) rootView, bookmarkImageView,
          captionTextView, optionSelectedLayout, titleTextView);
    }
    // Reached only through a break; id holds the last ID assigned, the one whose lookup returned
    // null, for example the titleTextView ID when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
