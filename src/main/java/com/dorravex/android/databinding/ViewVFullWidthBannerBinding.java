/*
 * Binds view_v_full_width_banner, whose FrameLayout root is exposed both through getRoot() and as
 * bannerView. bind requires a TextView with the id textBox somewhere under the root. The layout
 * comes from the imported R class, while the textBox id is read from the fully qualified R class
 * of the other package.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVFullWidthBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind casts the root once and passes that view into both slots.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView textBox;

  /**
   * Private; bind is the only caller, and it has already checked that textBox is present.
   */
  private ViewVFullWidthBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TextView textBox) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVFullWidthBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVFullWidthBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; addView attaches the root only if
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_v_full_width_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVFullWidthBannerBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here, before textBox is looked
    // up.
    FrameLayout bannerView = (FrameLayout) rootView;

    // findViewById searches the whole subtree. A missing id produces a NullPointerException whose
    // message is built from getResourceName.
    TextView textBox = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.textBox);
    if (textBox == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.textBox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewVFullWidthBannerBinding((FrameLayout) rootView, bannerView, textBox);
  }
}
