/*
 * Wraps the order list item, whose layout root is itself an OrderView, so no child lookup is
 * needed. bind only checks and casts the root. The inflate overloads create the view unattached
 * before delegating to bind.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.account.OrderView;

import java.util.Objects;

public final class ViewHolderOrderBinding implements ViewBinding {
  @NonNull
  private final OrderView rootView;

  /**
   * The same object as the root; bind passes rootView for both fields.
   */
  @NonNull
  public final OrderView orderView;

  private ViewHolderOrderBinding(@NonNull OrderView rootView, @NonNull OrderView orderView) {
    this.rootView = rootView;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public OrderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOrderBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root of another type fails at the
    // following cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    OrderView orderView = (OrderView) rootView;

    return new ViewHolderOrderBinding((OrderView) rootView, orderView);
  }
}
