/*
 * Abstract FrameLayout base that builds a Hilt ViewComponentManager on first use and injects
 * itself once as a VCategoryRow, from whichever constructor runs.
 */
package app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.module.widget.VCategoryRow;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Always injects as VCategoryRow through VCategoryRowInjector, so every subclass must be a
 * VCategoryRow or construction throws ClassCastException.
 */
public abstract class CategoryRowBaseLayout extends FrameLayout implements GeneratedComponentManager<Object> {
	public ViewComponentManager componentManager;
	/**
	 * Set before the injection call, so each constructor's guard lets only the first injection
	 * through.
	 */
	public boolean injected;

	@Override
	public final Object generatedComponent() {
		// Creates the manager on the first call; later calls reuse it.
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}
		return componentManager.generatedComponent();
	}

	public CategoryRowBaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!this.injected) {
			this.injected = true;
			((VCategoryRowInjector) generatedComponent()).injectVCategoryRow((VCategoryRow) this);
		}
	}

	/**
	 * The four-argument FrameLayout constructor exists from API 21.
	 */
	@TargetApi(value = 21)
	public CategoryRowBaseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		if (!this.injected) {
			this.injected = true;
			((VCategoryRowInjector) generatedComponent()).injectVCategoryRow((VCategoryRow) this);
		}
	}
}
