/*
 * Binds the available-credit bar layout: two text views, two image views, a FrameLayout and a
 * ConstraintLayout Barrier under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes it to bind. bind casts the root, then looks up the six children by id in a
 * fixed order and throws, naming the first one absent. Instances come only from bind, since the
 * constructor is private.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewAvailableCreditBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this from the root itself, so it is the same object getRoot returns, not a nested
   * layout.
   */
  @NonNull
  public final ConstraintLayout availableCreditBarLayout;

  @NonNull
  public final TextView availableCreditTextView;

  @NonNull
  public final ImageView creditBarBackgroundImageView;

  @NonNull
  public final ImageView creditBarImageView;

  @NonNull
  public final FrameLayout creditBarLayout;

  @NonNull
  public final TextView creditUsedTextView;

  /**
   * A ConstraintLayout helper that bind looks up like any other child, so the layout must give it
   * this id or binding fails.
   */
  @NonNull
  public final Barrier endMarginBarrier;

  /**
   * Several arguments share a type (two TextViews, two ImageViews, two ConstraintLayouts), so
   * their order must match the call in bind.
   */
  private ViewAvailableCreditBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availableCreditBarLayout,
      @NonNull TextView availableCreditTextView, @NonNull ImageView creditBarBackgroundImageView,
      @NonNull ImageView creditBarImageView, @NonNull FrameLayout creditBarLayout,
      @NonNull TextView creditUsedTextView, @NonNull Barrier endMarginBarrier) {
    this.rootView = rootView;
    this.availableCreditBarLayout = availableCreditBarLayout;
    this.availableCreditTextView = availableCreditTextView;
    this.creditBarBackgroundImageView = creditBarBackgroundImageView;
    this.creditBarImageView = creditBarImageView;
    this.creditBarLayout = creditBarLayout;
    this.creditUsedTextView = creditUsedTextView;
    this.endMarginBarrier = endMarginBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailableCreditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailableCreditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.view_available_credit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailableCreditBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // A cast, not a lookup: it cannot report a missing view, and a root of another type throws
      // ClassCastException before any child is searched.
      ConstraintLayout availableCreditBarLayout = (ConstraintLayout) rootView;

      // Ids come from both com.dorravex.android.R and co.tapcart.app.id_QaPyGxehK5.R. Each step
      // stores and looks up the same one, so the error names the id actually searched for.
      id = R.id.availableCreditTextView;
      TextView availableCreditTextView = rootView.findViewById(R.id.availableCreditTextView);
      if (availableCreditTextView == null) {
        break missingId;
      }

      id = R.id.creditBarBackgroundImageView;
      ImageView creditBarBackgroundImageView = rootView.findViewById(R.id.creditBarBackgroundImageView);
      if (creditBarBackgroundImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.creditBarImageView;
      ImageView creditBarImageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.creditBarImageView);
      if (creditBarImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.creditBarLayout;
      FrameLayout creditBarLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.creditBarLayout);
      if (creditBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.creditUsedTextView;
      TextView creditUsedTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.creditUsedTextView);
      if (creditUsedTextView == null) {
        break missingId;
      }

      id = R.id.endMarginBarrier;
      Barrier endMarginBarrier = rootView.findViewById(R.id.endMarginBarrier);
      if (endMarginBarrier == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded; rootView fills both the root and
      // availableCreditBarLayout.
      return new ViewAvailableCreditBarBinding((ConstraintLayout) rootView,
          availableCreditBarLayout, availableCreditTextView, creditBarBackgroundImageView,
          creditBarImageView, creditBarLayout, creditUsedTextView, endMarginBarrier);
    }
    // Converts the id held when the block was left into its resource name. For example, a layout
    // without creditUsedTextView passes the first three lookups and yields a message ending in
    // id/creditUsedTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
