/*
 * Holds the back ImageView and the ViewPager of the activity_gallery layout, whose root must be a
 * FrameLayout; bind finds both views and throws with the first missing ID's name if either is
 * absent.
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
import androidx.viewpager.widget.ViewPager;

import com.dorravex.android.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which is added by hand only
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return; id then holds the missing
    // view's ID.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((FrameLayout) rootView, backButton, viewPager);
    }
    // For example, if backButton is found but viewPager is not, id holds viewPager's ID, and the
    // thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
