/*
 * Binds a product note whose layout root is a single ComposeView, so getRoot and composeView
 * return the same object. The static inflate method is the factory that builds the binding from
 * the layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ProductNoteBinding implements ViewBinding {
  public final ComposeView composeView;

  @Override
  public final View getRoot() {
    return this.composeView;
  }

  public ProductNoteBinding(ComposeView rootView) {
    this.composeView = rootView;
  }

  // Inflates the note layout and attaches it to the given parent.
  @NonNull
  public static ProductNoteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false, so inflate returns the new view itself rather than the parent. The
    // explicit addView that follows then attaches it.
    View rootView = inflater.inflate(R.layout.view_v_product_note, parent, false);
    parent.addView(rootView);
    if (rootView == null)
      throw new NullPointerException("rootView"); 
    // The cast throws ClassCastException if the layout's root element is not a ComposeView.
    ComposeView composeView = (ComposeView)rootView;
    return new ProductNoteBinding(composeView);
  }
}
