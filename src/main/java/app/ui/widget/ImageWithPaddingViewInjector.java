/*
 * Declares a single callback that receives an ImageWithPaddingView to act upon.
 */
package app.ui.widget;

public interface ImageWithPaddingViewInjector {
    void injectImageWithPaddingView(ImageWithPaddingView imageWithPaddingView);
}
