/*
 * Binds the view_v_colour_picker layout: a LinearLayout root with a horizontal LinearLayout and a
 * TextView for the selected colour name. inflate produces the tree, and bind checks that both
 * children exist before building the binding, so every field of a returned binding is non-null.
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

public final class ViewVColourPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontalLayout;

  /**
   * Same object as rootView, taken from the root rather than searched for.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView selectedColorNameTextView;

  private ViewVColourPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView selectedColorNameTextView) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.rootLayout = rootLayout;
    this.selectedColorNameTextView = selectedColorNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVColourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVColourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root. Attaching happens
    // afterward, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_v_colour_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVColourPickerBinding bind(@NonNull View rootView) {
    int id;
    // horizontalLayout is checked before selectedColorNameTextView, and id tracks whichever is
    // being sought, so a break reports the first missing one.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout;
      LinearLayout horizontalLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout);
      if (horizontalLayout == null) {
        break missingId;
      }

      // Cast of the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.selectedColorNameTextView;
      TextView selectedColorNameTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.selectedColorNameTextView);
      if (selectedColorNameTextView == null) {
        break missingId;
      }

      return new ViewVColourPickerBinding((LinearLayout) rootView, horizontalLayout, rootLayout,
          selectedColorNameTextView);
    }
    // Reached only by a break; the recorded ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
