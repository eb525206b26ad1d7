/*
 * Wraps an outfit-picker layout with a LinearLayout root. It holds the outfit image inside its
 * ConstraintLayout container, the outfit title and subtitle, a LinearLayout container for
 * products, and a "more outfits" title with a category row. The inflate overloads build the layout
 * without attaching it during inflation and pass the root to bind. bind resolves seven child IDs
 * in declaration order and returns a binding only when all are present; the first absent one is
 * reported by resource name in a NullPointerException.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;
import com.dorravex.android.ui.module.widget.VCategoryRow;

public final class ViewOutfitPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VCategoryRow moreOutfitsCategoryRow;

  @NonNull
  public final TextView moreOutfitsTitleTextView;

  @NonNull
  public final ConstraintLayout outfitImageConstraintLayout;

  @NonNull
  public final SimpleDraweeView outfitImageView;

  @NonNull
  public final LinearLayout outfitPickerProductsContainerLayout;

  @NonNull
  public final TextView outfitSubtitleTextView;

  @NonNull
  public final TextView outfitTitleTextView;

  /**
   * Private; instances come only from bind, after every view argument has passed its null check.
   */
  private ViewOutfitPickerBinding(@NonNull LinearLayout rootView,
      @NonNull VCategoryRow moreOutfitsCategoryRow, @NonNull TextView moreOutfitsTitleTextView,
      @NonNull ConstraintLayout outfitImageConstraintLayout,
      @NonNull SimpleDraweeView outfitImageView,
      @NonNull LinearLayout outfitPickerProductsContainerLayout,
      @NonNull TextView outfitSubtitleTextView, @NonNull TextView outfitTitleTextView) {
    this.rootView = rootView;
    this.moreOutfitsCategoryRow = moreOutfitsCategoryRow;
    this.moreOutfitsTitleTextView = moreOutfitsTitleTextView;
    this.outfitImageConstraintLayout = outfitImageConstraintLayout;
    this.outfitImageView = outfitImageView;
    this.outfitPickerProductsContainerLayout = outfitPickerProductsContainerLayout;
    this.outfitSubtitleTextView = outfitSubtitleTextView;
    this.outfitTitleTextView = outfitTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutfitPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent-derived layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutfitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind gets the layout root; when attachToParent is
    // true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.view_outfit_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutfitPickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest one in
      // this sequence is reported.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.moreOutfitsCategoryRow;
      VCategoryRow moreOutfitsCategoryRow = rootView.findViewById(id);
      if (moreOutfitsCategoryRow == null) {
        break missingId;
      }

      id = R.id.moreOutfitsTitleTextView;
      TextView moreOutfitsTitleTextView = rootView.findViewById(id);
      if (moreOutfitsTitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.outfitImageConstraintLayout;
      ConstraintLayout outfitImageConstraintLayout = rootView.findViewById(id);
      if (outfitImageConstraintLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.outfitImageView;
      SimpleDraweeView outfitImageView = rootView.findViewById(id);
      if (outfitImageView == null) {
        break missingId;
      }

      // A LinearLayout is required here; findViewById returns it under the declared type, and a
      // view of a different class would fail when assigned.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.outfitPickerProductsContainerLayout;
      LinearLayout outfitPickerProductsContainerLayout = rootView.findViewById(id);
      if (outfitPickerProductsContainerLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.outfitSubtitleTextView;
      TextView outfitSubtitleTextView = rootView.findViewById(id);
      if (outfitSubtitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.outfitTitleTextView;
      TextView outfitTitleTextView = rootView.findViewById(id);
      if (outfitTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have already succeeded.
      return new ViewOutfitPickerBinding((LinearLayout) rootView, moreOutfitsCategoryRow,
          moreOutfitsTitleTextView, outfitImageConstraintLayout, outfitImageView,
          outfitPickerProductsContainerLayout, outfitSubtitleTextView, outfitTitleTextView);
    }
    // For example, if moreOutfitsCategoryRow is absent, the very first lookup breaks and the
    // message names that ID, even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
