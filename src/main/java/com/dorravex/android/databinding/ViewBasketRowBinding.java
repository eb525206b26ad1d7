/*
 * Binds R.layout.view_basket_row: a FrameLayout root, exposed both by getRoot() and as
 * carouselLayout, holding one required RecyclerView. inflate builds the tree and passes its root
 * to bind, which throws when the RecyclerView id is absent.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewBasketRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout carouselLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBasketRowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carouselLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.carouselLayout = carouselLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not the parent. The parent gains the
    // root just below.
    View root = inflater.inflate(R.layout.view_basket_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasketRowBinding bind(@NonNull View rootView) {
    // The root view doubles as the carousel layout.
    FrameLayout carouselLayout = (FrameLayout) rootView;

    // Recorded before the lookup so the error can name it. The cast above already throws
    // ClassCastException for a root that is not a FrameLayout.
    int id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
    RecyclerView recyclerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
    if (recyclerView == null) {
      // getResourceName gives package:type/entry, so the message ends in :id/recyclerView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewBasketRowBinding((FrameLayout) rootView, carouselLayout, recyclerView);
  }
}
