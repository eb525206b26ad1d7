/*
 * Binds a FrameLayout-rooted color option whose only tracked child is the ImageView buttonView.
 * inflate creates the layout and passes its root to bind. bind looks up buttonView and throws
 * NullPointerException naming that ID when it is absent; otherwise it casts the root to
 * FrameLayout.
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

public final class ViewColorOptionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonView;

  private ViewColorOptionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorOptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is this layout's root; addView attaches it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_color_option_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorOptionButtonBinding bind(@NonNull View rootView) {
    ImageView buttonView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.buttonView);
    if (buttonView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.buttonView)));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after buttonView has
    // already been found.
    return new ViewColorOptionButtonBinding((FrameLayout) rootView, buttonView);
  }
}
