/*
 * Context-available callback that runs the product activity's one-time injection. It sets the
 * activity's injected flag and then calls the no-argument injectProductActivity on the activity's
 * generated component.
 */
package app.hilt.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.product.ProductActivity;

public final class ProductActivityListener implements OnContextAvailableListener {
  public final ProductHiltActivity activity;

  public ProductActivityListener(ProductHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set first, so a repeated callback does not inject again.
      activity.injected = true;
      ProductActivityInjector injector = (ProductActivityInjector)activity.generatedComponent();
      ProductActivity productActivity = (ProductActivity)activity;
      // Only the component call is made; the activity itself is not passed to the injector.
      injector.injectProductActivity();
    }

  }
}
