/*
 * Injects an ExoVideoView inside each constructor, right after the SurfaceView superclass is
 * built, through the ExoVideoView_GeneratedInjector that generatedComponent returns. The
 * ViewComponentManager is created on first use with no lock, unlike in the activity and fragment
 * bases.
 */
package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.dorravex.android.ui.ExoVideoView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltExoVideoView extends SurfaceView implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;
  public boolean injected;

  public HiltExoVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both constructors run this same guarded injection, so whichever one builds the view injects
    // it exactly once.
    if (!injected) {
      injected = true;
      ((ExoVideoView_GeneratedInjector) generatedComponent()).injectExoVideoView((ExoVideoView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public HiltExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!injected) {
      injected = true;
      ((ExoVideoView_GeneratedInjector) generatedComponent()).injectExoVideoView((ExoVideoView) this);
    }
  }
}
