/*
 * Base for FormBoxLayout, a CardView subclass that injects itself during construction. Each
 * constructor calls the CardView constructor, casts the Hilt component to FormBoxLayoutInjector
 * and injects the layout once, guarded by injected. generatedComponent builds its
 * ViewComponentManager lazily and caches it.
 */
package app.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.dorravex.android.ui.common.widget.FormBoxLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class FormBoxLayoutBase extends CardView implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public FormBoxLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection precedes FormBoxLayout's field initializers, which would overwrite injected
        // fields they also set; the instance must be a FormBoxLayout for the cast.
        if (!this.injected) {
            this.injected = true;
            ((FormBoxLayoutInjector) generatedComponent()).inject((FormBoxLayout) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Three-argument CardView constructor, taking a default style attribute but no style resource.
     */
    public FormBoxLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.injected) {
            this.injected = true;
            ((FormBoxLayoutInjector) generatedComponent()).inject((FormBoxLayout) this);
        }
    }
}
