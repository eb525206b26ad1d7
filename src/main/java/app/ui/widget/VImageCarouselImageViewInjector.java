/*
 * Declares a single callback that receives a VImageCarouselImageView instance to act upon.
 */
package app.ui.widget;

import com.dorravex.android.ui.module.widget.VImageCarouselImageView;

public interface VImageCarouselImageViewInjector {
    void injectVImageCarouselImageView(VImageCarouselImageView vImageCarouselImageView);
}
