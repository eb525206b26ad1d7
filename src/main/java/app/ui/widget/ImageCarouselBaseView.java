package app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.module.widget.VImageCarouselImageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import ts.b;

/**
 * Always injects as VImageCarouselImageView through CarouselImageListener, so every subclass must
 * be that type or construction throws ClassCastException.
 */
public abstract class ImageCarouselBaseView extends FrameLayout implements b {
	public ViewComponentManager componentManager;
	public boolean injected;

	@Override
	public final Object l() {
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this);
		}
		return componentManager.l();
	}

	public ImageCarouselBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!this.injected) {
			this.injected = true;
			((CarouselImageListener) l()).onCarouselImage((VImageCarouselImageView) this);
		}
	}

	/**
	 * The four-argument FrameLayout constructor exists only from API 21.
	 */
	@TargetApi(value = 21)
	public ImageCarouselBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		if (!this.injected) {
			this.injected = true;
			((CarouselImageListener) l()).onCarouselImage((VImageCarouselImageView) this);
		}
	}
}
