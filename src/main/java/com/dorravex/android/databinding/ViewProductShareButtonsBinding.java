/*
 * Gives typed access to the view_product_share_buttons layout: a LinearLayout root holding a
 * BookmarkView and an ImageView. inflate passes the new root to bind, which finds both children by
 * id, casts them and builds the binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BookmarkView;

public final class ViewProductShareButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup searches only this binding's own subtree, so the same id used in other layouts does
   * not conflict.
   */
  @NonNull
  public final BookmarkView bookmarkView;

  @NonNull
  public final ImageView shareButton;

  private ViewProductShareButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull BookmarkView bookmarkView, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated LinearLayout, which the root cast
    // in bind requires.
    View root = inflater.inflate(R.layout.view_product_share_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductShareButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before shareButton, so when both are missing only bookmarkView is named.
      View bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
        break missingId;
      }
      BookmarkView bookmarkView_ = (BookmarkView) bookmarkView;

      View shareButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.shareButton);
      if (shareButton == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.shareButton;
        break missingId;
      }
      ImageView shareButton_ = (ImageView) shareButton;

      // The root cast comes last, after both lookups, so a wrong root class shows up only once
      // both children exist.
      return new ViewProductShareButtonsBinding((LinearLayout) rootView, bookmarkView_,
          shareButton_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
