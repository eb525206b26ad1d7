/*
 * Gives typed access to a blog carousel layout with a LinearLayout root. The root holds a page
 * indicator and a ViewPager. The root is cast first and exposed both as rootView and as
 * carouselLayout. bind then finds the indicator and the pager by id, and the first one missing
 * aborts with a NullPointerException naming it. The two inflate overloads only create the root and
 * hand it to bind.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.dorravex.android.R;

public final class ViewVBlogCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carouselLayout;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  private ViewVBlogCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carouselLayout, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.carouselLayout = carouselLayout;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVBlogCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVBlogCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the addView below does so only on request
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_v_blog_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVBlogCarouselBinding bind(@NonNull View rootView) {
    // This cast precedes the lookups, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-id check.
    LinearLayout carouselLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // This id comes from com.dorravex.android.R, while viewPager's comes from the other R class.
      // Keep each reference as it is when editing.
      id = R.id.pageIndicatorView;
      // If the indicator is absent, the break fires with its id, and the ViewPager lookup is
      // skipped.
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // This lookup is reached only after the indicator is found, so a message naming viewPager
      // means the indicator was present.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewVBlogCarouselBinding((LinearLayout) rootView, carouselLayout,
          pageIndicatorView, viewPager);
    }
    // id holds whichever of the two constants was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
