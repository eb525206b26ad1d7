/*
 * Binds the view_v_fixed_width_button layout, a FrameLayout root holding one StyledButton. bind
 * requires the button and throws with its resource name if it is absent. The root is exposed only
 * through getRoot.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.module.widget.StyledButton;

public final class ViewVFixedWidthButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledButton styledButton;

  private ViewVFixedWidthButtonBinding(@NonNull FrameLayout rootView,
      @NonNull StyledButton styledButton) {
    this.rootView = rootView;
    this.styledButton = styledButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVFixedWidthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVFixedWidthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_fixed_width_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVFixedWidthButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the search so the break can name the missing view.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.styledButton;
      StyledButton styledButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.styledButton);
      if (styledButton == null) {
        break missingId;
      }

      // The root is cast at construction. A root that is not a FrameLayout throws
      // ClassCastException.
      return new ViewVFixedWidthButtonBinding((FrameLayout) rootView, styledButton);
    }
    // getResourceName gives the readable name of the recorded ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
