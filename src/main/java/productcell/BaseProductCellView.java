package productcell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.product.card.legacy.ProductCellViewInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt view base of the legacy ProductCellView: injects it from the constructor, through the
 * activity's view component. The cast on injection means only ProductCellView may extend this base.
 */
public abstract class BaseProductCellView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseProductCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProductCellViewInjector) generatedComponent()).injectProductCellView((ProductCellView) this);
        }
    }
}
