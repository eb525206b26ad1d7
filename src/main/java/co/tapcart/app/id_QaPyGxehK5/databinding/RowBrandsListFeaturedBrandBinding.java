/*
 * Holds direct references to the views of the featured-brand row so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind. bind finds the image view and the label by
 * id, in that order. It builds the holder only when both are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import co.tapcart.app.id_QaPyGxehK5.R;

public final class RowBrandsListFeaturedBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView rowBrandsListFeaturedBrandLabel;

  private RowBrandsListFeaturedBrandBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageView,
      @NonNull TextView rowBrandsListFeaturedBrandLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rowBrandsListFeaturedBrandLabel = rowBrandsListFeaturedBrandLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrandsListFeaturedBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrandsListFeaturedBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout params to the inflated root.
    // Attaching is done by the explicit addView below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_brands_list_featured_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrandsListFeaturedBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. At that
    // point id still holds the id that was just searched, so the message names the missing view.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.row_brands_list_featured_brand_label;
      TextView rowBrandsListFeaturedBrandLabel = rootView.findViewById(id);
      if (rowBrandsListFeaturedBrandLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new RowBrandsListFeaturedBrandBinding((LinearLayout) rootView, imageView,
          rowBrandsListFeaturedBrandLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
