/*
 * Gives typed access to a carousel layout whose root is a FrameLayout holding one RecyclerView.
 * Both inflate overloads create the root view and hand it to bind, and callers that already have a
 * root call bind directly. bind casts the root, looks up the single child by id, and builds an
 * immutable binding. If the child is absent it throws instead of returning a partial binding.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVCategoriesCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout carouselLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewVCategoriesCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carouselLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.carouselLayout = carouselLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVCategoriesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVCategoriesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and the parent is still used to
    // build its layout params. The explicit addView below does the attaching, so a true flag with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_v_categories_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVCategoriesCarouselBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the id check. carouselLayout ends up as the same object as
    // rootView.
    FrameLayout carouselLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewVCategoriesCarouselBinding((FrameLayout) rootView, carouselLayout,
          recyclerView);
    }
    // This is reached only through a break. id still holds the constant of the lookup that
    // returned null, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
