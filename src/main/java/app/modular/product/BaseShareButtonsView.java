/*
 * Hilt-injected base FrameLayout for ProductShareButtonsView. Each constructor runs injection
 * once, casting generatedComponent() to ProductShareButtonsView_GeneratedInjector and this to
 * ProductShareButtonsView, so an instance of any other subclass fails the cast.
 * generatedComponent() creates its ViewComponentManager on the first call.
 */
package app.modular.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.modular.product.ProductShareButtonsView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseShareButtonsView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public boolean injected;

  public BaseShareButtonsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!injected) {
      injected = true;
      ((ProductShareButtonsView_GeneratedInjector) generatedComponent()).injectProductShareButtonsView((ProductShareButtonsView) this);
    }
  }

  /**
   * The four-argument FrameLayout constructor exists only from API 21 on, hence the TargetApi
   * marking.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public BaseShareButtonsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!injected) {
      injected = true;
      ((ProductShareButtonsView_GeneratedInjector) generatedComponent()).injectProductShareButtonsView((ProductShareButtonsView) this);
    }
  }

  /**
   * Gets the generated component, creating the ViewComponentManager on first use.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
