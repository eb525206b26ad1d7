/*
 * Abstract FrameLayout base that lazily creates a Hilt ViewComponentManager and, from either
 * constructor, injects itself once as a VImageCarouselImageView through the component returned by
 * generatedComponent.
 */
package app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.module.widget.VImageCarouselImageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Always injects as VImageCarouselImageView through VImageCarouselImageViewInjector, so every subclass must
 * be that type or construction throws ClassCastException.
 */
public abstract class ImageCarouselBaseView extends FrameLayout implements GeneratedComponentManager<Object> {
	public ViewComponentManager componentManager;
	/**
	 * False until a constructor injects; it is flipped before the injection call, so the guard
	 * admits only one injection.
	 */
	public boolean injected;

	@Override
	public final Object generatedComponent() {
		// The manager is built on the first call, which a constructor makes, and reused
		// afterwards.
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}
		return componentManager.generatedComponent();
	}

	public ImageCarouselBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!this.injected) {
			this.injected = true;
			((VImageCarouselImageViewInjector) generatedComponent()).injectVImageCarouselImageView((VImageCarouselImageView) this);
		}
	}

	/**
	 * Needs API 21, where FrameLayout gained the four-argument constructor.
	 */
	@TargetApi(value = 21)
	public ImageCarouselBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		if (!this.injected) {
			this.injected = true;
			((VImageCarouselImageViewInjector) generatedComponent()).injectVImageCarouselImageView((VImageCarouselImageView) this);
		}
	}
}
