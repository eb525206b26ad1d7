/*
 * Context-available callback that injects its GalleryHiltActivity once. It casts the activity's
 * generated component to GalleryActivityInjector and the activity to GalleryActivity.
 */
package app.hilt.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.product.GalleryActivity;

public final class GalleryListener implements OnContextAvailableListener {

  public final GalleryHiltActivity activity;

  public GalleryListener(GalleryHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated callback skips injection.
      activity.injected = true;
      ((GalleryActivityInjector)activity.generatedComponent())
          .injectGalleryActivity((GalleryActivity)activity);

    }
  }
}
