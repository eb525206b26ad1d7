/*
 * Binds a brands-list row made of a text label and a custom letter view. inflate produces the
 * layout and passes it to bind. bind looks up the label and then the letter view by id. The first
 * one missing stops the lookups, and bind throws a NullPointerException that names its resource.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.brandsV2.ui.FastScrollerLetterView;

public final class RowBrandsListFastScrollerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowBrandsListFastScrollerLabel;

  /**
   * A custom view type; findViewById returns it already typed, so a view of a different class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final FastScrollerLetterView rowBrandsListFastScrollerLettersContainer;

  private RowBrandsListFastScrollerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowBrandsListFastScrollerLabel,
      @NonNull FastScrollerLetterView rowBrandsListFastScrollerLettersContainer) {
    this.rootView = rootView;
    this.rowBrandsListFastScrollerLabel = rowBrandsListFastScrollerLabel;
    this.rowBrandsListFastScrollerLettersContainer = rowBrandsListFastScrollerLettersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrandsListFastScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrandsListFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the following addView do it, which needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_brands_list_fast_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrandsListFastScrollerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block to the shared error path. id is assigned before each
    // lookup, so the error names the view that was not found.
    missingId: {
      id = R.id.row_brands_list_fast_scroller_label;
      TextView rowBrandsListFastScrollerLabel = rootView.findViewById(id);
      if (rowBrandsListFastScrollerLabel == null) {
        break missingId;
      }

      id = R.id.row_brands_list_fast_scroller_letters_container;
      // The return type is inferred from the variable, so no explicit cast is written.
      FastScrollerLetterView rowBrandsListFastScrollerLettersContainer = rootView.findViewById(id);
      if (rowBrandsListFastScrollerLettersContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; both children are known to be non-null here.
      return new RowBrandsListFastScrollerBinding((LinearLayout) rootView,
          rowBrandsListFastScrollerLabel, rowBrandsListFastScrollerLettersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
