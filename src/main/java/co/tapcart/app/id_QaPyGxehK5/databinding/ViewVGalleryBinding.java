/*
 * Binds the views of the view_v_gallery layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind casts the root to ConstraintLayout, looks up five descendants by id
 * and stops at the first one that is absent. The layout and three of the ids (altIndicator,
 * bookmarkView, pageIndicatorView) come from the imported R class, while pageIndicatorLayout and
 * viewPager use the fully qualified R class of the other package. The resulting object only holds
 * view references and adds no listeners or other state.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.dorravex.android.R;
import com.dorravex.ui.product.card.legacy.BookmarkView;

public final class ViewVGalleryBinding implements ViewBinding {
  /**
   * Same object as carouselLayout, because bind passes the cast root into both slots, so getRoot()
   * and carouselLayout return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView altIndicator;

  @NonNull
  public final BookmarkView bookmarkView;

  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final FrameLayout pageIndicatorLayout;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance is only created by bind after every required view has passed its null
   * check.
   */
  private ViewVGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView altIndicator,
      @NonNull BookmarkView bookmarkView, @NonNull ConstraintLayout carouselLayout, @NonNull FrameLayout pageIndicatorLayout,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.altIndicator = altIndicator;
    this.bookmarkView = bookmarkView;
    this.carouselLayout = carouselLayout;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root's layout params are
    // built from it, and the addView below does any attaching. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_v_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVGalleryBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a layout whose root is not a ConstraintLayout fails with
    // ClassCastException before any missing child is reported.
    ConstraintLayout carouselLayout = (ConstraintLayout) rootView;

    // findViewById searches the root and all its descendants. Lookups run in field order, so a
    // layout lacking both altIndicator and viewPager reports only altIndicator.
    ComposeView altIndicator = rootView.findViewById(R.id.altIndicator);
    if (altIndicator == null) {
      // getResourceName returns the package:type/entry form, so the message ends in something like
      // ":id/altIndicator", which names the exact id that was not found.
      String missingId = rootView.getResources().getResourceName(R.id.altIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    BookmarkView bookmarkView = rootView.findViewById(R.id.bookmarkView);
    if (bookmarkView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bookmarkView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout pageIndicatorLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.pageIndicatorLayout);
    if (pageIndicatorLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.pageIndicatorLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike the other lookups, this id comes from com.dorravex.android.R, the same class as the
    // layout.
    PageIndicatorView pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView);
    if (pageIndicatorView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pageIndicatorView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ViewPager viewPager = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.viewPager);
    if (viewPager == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.viewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and carouselLayout are the same instance, cast twice from the one root.
    return new ViewVGalleryBinding((ConstraintLayout) rootView, altIndicator, bookmarkView,
        carouselLayout, pageIndicatorLayout,
        pageIndicatorView, viewPager);
  }
}
