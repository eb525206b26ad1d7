package app.instagram;

import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

/**
 * Injector that BaseInstagramView casts its view component to.
 */
public interface InstagramDottedImageView_GeneratedInjector {
  void injectInstagramDottedImageView(InstagramDottedImageView view);
}
