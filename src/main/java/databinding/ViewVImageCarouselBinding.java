/*
 * Binds view_v_image_carousel. Its ConstraintLayout root holds a RelativeLayout page-indicator
 * container with a PageIndicatorView, a FrameLayout named ratioLayout, a RecyclerView and a
 * ViewPager. inflate builds the tree and passes its root to bind. bind casts the root, looks up
 * the five children in a fixed order and throws a NullPointerException naming the first missing
 * id. The layout and every id come from the single imported R class, written out in full at each
 * lookup. The constructor is public, so callers can also assemble an instance from views they
 * already hold.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVImageCarouselBinding implements ViewBinding {
  /**
   * Same object as constraintLayout, because bind passes the cast root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed RelativeLayout here, while the gallery binding reads the same id as a FrameLayout; each
   * assignment must match the view in its own layout, or it throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout pageIndicatorLayout;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final FrameLayout ratioLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  public ViewVImageCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout pageIndicatorLayout,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull FrameLayout ratioLayout,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pageIndicatorView = pageIndicatorView;
    this.ratioLayout = ratioLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVImageCarouselBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a non-ConstraintLayout root fails with ClassCastException ahead
    // of any missing-view error.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // Lookups run in the order pageIndicatorLayout, pageIndicatorView, ratioLayout, recyclerView,
    // viewPager. If, for example, ratioLayout and viewPager are both absent, only ratioLayout is
    // named.
    RelativeLayout pageIndicatorLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.pageIndicatorLayout);
    if (pageIndicatorLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.pageIndicatorLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findViewById searches the whole subtree, so the indicator is found whether or not it sits
    // inside pageIndicatorLayout.
    PageIndicatorView pageIndicatorView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.pageIndicatorView);
    if (pageIndicatorView == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.pageIndicatorView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout ratioLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.ratioLayout);
    if (ratioLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.ratioLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both a RecyclerView and a ViewPager are required; the absence of either ends bind.
    RecyclerView recyclerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
    if (recyclerView == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ViewPager viewPager = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.viewPager);
    if (viewPager == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.viewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root goes in twice, as rootView and as constraintLayout; the other five arguments are
    // the children found above.
    return new ViewVImageCarouselBinding((ConstraintLayout) rootView, constraintLayout,
        pageIndicatorLayout, pageIndicatorView, ratioLayout, recyclerView, viewPager);
  }
}
