/*
 * Base FrameLayout that injects itself through a view component while it is being constructed. The
 * mode passed to the constructor chooses the injection path: 0 injects as CacheFileConfig through
 * ViewInjector, and any other value injects as BookmarksBinding through CustomViewInjector. The
 * ViewComponentManager is created without locking on first use and reused after that.
 */
package app.hilt.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFrameLayout extends FrameLayout
    implements GeneratedComponentManager<Object> {
  /**
   * Fixed at construction; only zero versus non-zero matters, and it chooses the injector
   * interface and cast in inject().
   */
  public final int mode;
  public ViewComponentManager componentManager;
  public boolean injected;

  public HiltFrameLayout(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int failureStatusCode) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // inject() runs from the constructor, so the subclass must match the cast for its mode or
    // construction throws a ClassCastException.
    mode = failureStatusCode;
    switch (mode) {
      case 0: inject(); break;
      default: inject(); break;
    }
  }

  @Override
  public final Object generatedComponent() {
    switch (mode) {
      case 0: return getComponentManager().generatedComponent();
      default: return getComponentManager().generatedComponent();
    }
  }

  /**
   * Both branches behave the same: the manager is built with false as its second argument on the
   * first call and returned unchanged afterwards.
   */
  public final ViewComponentManager getComponentManager() {
    switch (mode) {
      case 0: {
        if (componentManager == null) {
          switch (mode) {
            case 0: componentManager = new ViewComponentManager(this, false); break;
            default: componentManager = new ViewComponentManager(this, false); break;
          }
        }
        return componentManager;
      }
      default: {
        if (componentManager == null) {
          switch (mode) {
            case 0: componentManager = new ViewComponentManager(this, false); break;
            default: componentManager = new ViewComponentManager(this, false); break;
          }
        }
        return componentManager;
      }
    }
  }

  public final void inject() {
    switch (mode) {
      case 0: {
        // The flag keeps repeated inject() calls from injecting twice.
        if (!injected) {
          injected = true;
          ((ViewInjector) generatedComponent()).injectView((CacheFileConfig) this);
        }
        break;
      }
      default: {
        // Non-zero modes cast this view to BookmarksBinding, so only such subclasses may pass a
        // non-zero value.
        if (!injected) {
          injected = true;
          ((CustomViewInjector) generatedComponent()).injectCustomView((BookmarksBinding) this);
        }
        break;
      }
    }
  }
}
