/*
 * Binds the fragment_categories layout, whose FrameLayout root is also exposed as
 * categoriesRootLayout, along with its single RecyclerView child. inflate feeds the inflated root
 * to bind, which looks up the RecyclerView and throws a NullPointerException naming the ID if it
 * is absent.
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

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout categoriesRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout categoriesRootLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoriesRootLayout = categoriesRootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-FrameLayout root fails with ClassCastException
    // first. This cast reference becomes categoriesRootLayout without a findViewById call.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and categoriesRootLayout are the same object here, so getRoot() and
      // categoriesRootLayout return the same view.
      return new FragmentCategoriesBinding((FrameLayout) rootView, rootLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
