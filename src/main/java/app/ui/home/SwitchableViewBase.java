/*
 * Base for two view types that differ only in which injector they use: mode 0 injects as an
 * ExpandableRowView through FirstModeViewInjector, any other mode as a SideBarButtonView through
 * SecondModeViewInjector. The constructor stores the mode and then injects once. componentManager
 * lazily creates and caches a single ViewComponentManager, and generatedComponent returns its
 * component; every mode builds the manager the same way.
 */
package app.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SwitchableViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;
    // 0 injects an ExpandableRowView, any other value a SideBarButtonView
    public final int mode;

    public SwitchableViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode2) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // mode must be assigned before inject runs, since inject reads it to pick the injector.
        this.mode = mode2;
        // Both branches call inject, so every mode injects during construction, before any
        // subclass field initializers run.
        switch (mode2) {
            case 1:
                inject();
                return;
            default:
                inject();
                return;
        }
    }

    public final void inject() {
        switch (this.mode) {
            // A mode-0 instance must actually be an ExpandableRowView, and any other mode a
            // SideBarButtonView, or the cast throws ClassCastException.
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    ((FirstModeViewInjector) generatedComponent()).inject((ExpandableRowView) this);
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ((SecondModeViewInjector) generatedComponent()).inject((SideBarButtonView) this);
                    return;
                }
                return;
        }
    }

    /**
     * All switch branches create an identical manager; once cached, the same instance is returned
     * on every later call whatever the mode.
     */
    public final ViewComponentManager componentManager() {
        switch (this.mode) {
            case 0:
                ViewComponentManager viewComponentManager = this.componentManager;
                if (this.componentManager == null) {
                    ViewComponentManager newManager;
                    switch (this.mode) {
                        case 0:
                            newManager = new ViewComponentManager(this, false);
                            break;
                        default:
                            newManager = new ViewComponentManager(this, false);
                            break;
                    }
                    this.componentManager = newManager;
                    viewComponentManager = newManager;
                }
                return viewComponentManager;
            default:
                ViewComponentManager viewComponentManager2 = this.componentManager;
                if (this.componentManager == null) {
                    ViewComponentManager newManager2;
                    switch (this.mode) {
                        case 0:
                            newManager2 = new ViewComponentManager(this, false);
                            break;
                        default:
                            newManager2 = new ViewComponentManager(this, false);
                            break;
                    }
                    this.componentManager = newManager2;
                    viewComponentManager2 = newManager2;
                }
                return viewComponentManager2;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.mode) {
            case 0:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }
}
