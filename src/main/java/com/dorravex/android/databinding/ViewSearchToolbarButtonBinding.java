/*
 * Gives typed access to a search button layout: a FrameLayout root that contains an ImageView
 * found by id. Both inflate overloads inflate the layout and delegate to bind. bind does the one
 * lookup, reuses the root as searchToolbarButtonLayout, and throws if the ImageView is missing.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewSearchToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final FrameLayout searchToolbarButtonLayout;

  private ViewSearchToolbarButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView searchButton, @NonNull FrameLayout searchToolbarButtonLayout) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchToolbarButtonLayout = searchToolbarButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_toolbar_button, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchToolbarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id constant is read from the R class named by its full path, while the layout comes
      // from this package's R. The lookup succeeds only if the inflated tree holds a view with
      // this id.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.searchButton;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type passes the id check and then
      // fails here with ClassCastException.
      FrameLayout searchToolbarButtonLayout = (FrameLayout) rootView;

      return new ViewSearchToolbarButtonBinding((FrameLayout) rootView, searchButton,
          searchToolbarButtonLayout);
    }
    // This runs only after a break. getResourceName turns the failing id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
