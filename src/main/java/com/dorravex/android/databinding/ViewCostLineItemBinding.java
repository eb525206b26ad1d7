/*
 * Binds the cost line item layout, a FrameLayout root holding an amount and a title text view, and
 * exposes those views as final fields. Both inflate overloads end in bind, which can also be given
 * an already inflated root. bind finds each child by id and either returns a full binding or
 * throws.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewCostLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root view, because bind casts the root into this field.
   */
  @NonNull
  public final FrameLayout clickableLayout;

  @NonNull
  public final TextView lineItemAmount;

  @NonNull
  public final TextView lineItemTitle;

  private ViewCostLineItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickableLayout, @NonNull TextView lineItemAmount,
      @NonNull TextView lineItemTitle) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.lineItemAmount = lineItemAmount;
    this.lineItemTitle = lineItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCostLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCostLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the inflater can give the view layout params that
    // fit the parent; attaching happens below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_cost_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCostLineItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, and the
    // lines after the block turn that id into the error message.
    missingId: {
      // The root layout itself is the clickable layout
      FrameLayout clickableLayout = (FrameLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lineItemAmount;
      TextView lineItemAmount = rootView.findViewById(id);
      if (lineItemAmount == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lineItemTitle;
      TextView lineItemTitle = rootView.findViewById(id);
      if (lineItemTitle == null) {
        break missingId;
      }

      return new ViewCostLineItemBinding((FrameLayout) rootView, clickableLayout, lineItemAmount,
          lineItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
