/*
 * Binds a layout whose root is a FrameLayout with one required LinearLayout child found by id.
 * Both inflate methods inflate the layout and pass the result to bind. bind either returns the
 * binding or throws a NullPointerException that names the missing id.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewProfileSocialMediaRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout socialMediaRowLayout;

  private ViewProfileSocialMediaRowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout socialMediaRowLayout) {
    this.rootView = rootView;
    this.socialMediaRowLayout = socialMediaRowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSocialMediaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and then added by hand when asked. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ViewProfileSocialMediaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_social_media_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSocialMediaRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.socialMediaRowLayout;
      LinearLayout socialMediaRowLayout = rootView.findViewById(id);
      if (socialMediaRowLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewProfileSocialMediaRowBinding((FrameLayout) rootView, socialMediaRowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
