/*
 * Binds a toolbar account button: a FrameLayout root holding one ImageView. inflate creates the
 * layout and calls bind. bind looks up the image view first and only then casts the root. A
 * missing image view throws a NullPointerException with its resource name before the cast is
 * reached. A wrongly typed root fails after the lookup with ClassCastException.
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

public final class ViewAccountToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accountButton;

  /**
   * Points at the root view itself, not at a separately looked-up child.
   */
  @NonNull
  public final FrameLayout accountToolbarButtonLayout;

  private ViewAccountToolbarButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accountButton, @NonNull FrameLayout accountToolbarButtonLayout) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.accountToolbarButtonLayout = accountToolbarButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root explicitly, so parent cannot be
    // null in that case.
    View root = inflater.inflate(R.layout.view_account_toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountToolbarButtonBinding bind(@NonNull View rootView) {
    // The only required child, so the missing-view error is raised inline rather than through a
    // labeled block.
    int id = co.tapcart.app.id_QaPyGxehK5.R.id.accountButton;
    ImageView accountButton = rootView.findViewById(id);
    if (accountButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing accountButton is reported before any root type
    // error.
    FrameLayout accountToolbarButtonLayout = (FrameLayout) rootView;

    // The root is passed twice: as the binding root and as the button layout.
    return new ViewAccountToolbarButtonBinding((FrameLayout) rootView, accountButton,
        accountToolbarButtonLayout);
  }
}
