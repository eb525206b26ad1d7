/*
 * Binds the extra-large quantity picker layout: an add button, a subtract button and a quantity
 * text view inside a ConstraintLayout root. Each inflate path inflates the layout unattached, adds
 * it to the parent only on request, and then calls bind. bind resolves the children by id in a
 * fixed order and reuses the root as quantityPickerLayout. A missing child raises a
 * NullPointerException naming its resource id.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewQuantityPickerExtraLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * This refers to the same view as rootView, not to a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout quantityPickerLayout;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final Button subtractButton;

  private ViewQuantityPickerExtraLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull ConstraintLayout quantityPickerLayout,
      @NonNull TextView quantityTextView, @NonNull Button subtractButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.quantityPickerLayout = quantityPickerLayout;
    this.quantityTextView = quantityTextView;
    this.subtractButton = subtractButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantityPickerExtraLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuantityPickerExtraLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always gets the layout root. When attachToParent
    // is true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_quantity_picker_extra_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityPickerExtraLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addButton;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so there is nothing to check for null. A root that
      // is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout quantityPickerLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.quantityTextView;
      TextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      // For example, if addButton and quantityTextView are found but this lookup fails, id holds
      // subtractButton's id and the message names it.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtractButton;
      Button subtractButton = rootView.findViewById(id);
      if (subtractButton == null) {
        break missingId;
      }

      return new ViewQuantityPickerExtraLargeBinding((ConstraintLayout) rootView, addButton,
          quantityPickerLayout, quantityTextView, subtractButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
