/*
 * Declares a single callback that receives a SlidingButtonBarView to act upon.
 */
package app.ui.widget;

public interface SlidingButtonBarViewInjector {
    void injectSlidingButtonBarView(SlidingButtonBarView slidingButtonBarView);
}
