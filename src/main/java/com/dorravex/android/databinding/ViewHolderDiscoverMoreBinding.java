/*
 * Inflates the discover-more list item layout and holds its LinearLayout root together with its
 * one required ColoredSquareGridView child, found once so callers need no further lookups. Both
 * inflate overloads end in bind, which performs the lookup and throws if the child is absent. bind
 * can also be used on its own with a view that was inflated elsewhere.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;

public final class ViewHolderDiscoverMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColoredSquareGridView coloredSquareGridView;

  private ViewHolderDiscoverMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ColoredSquareGridView coloredSquareGridView) {
    this.rootView = rootView;
    this.coloredSquareGridView = coloredSquareGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent only supplying layout params, and is attached
    // afterwards by addView, so bind receives the inflated root itself in both cases.
    View root = inflater.inflate(R.layout.view_holder_discover_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiscoverMoreBinding bind(@NonNull View rootView) {
    ColoredSquareGridView coloredSquareGridView =
        (ColoredSquareGridView) rootView.findViewById(R.id.coloredSquareGridView);
    if (coloredSquareGridView != null) {
      return new ViewHolderDiscoverMoreBinding((LinearLayout) rootView, coloredSquareGridView);
    }
    // The id's resource name is looked up only on this failure path, so the message names the
    // missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(R.id.coloredSquareGridView);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
