package app.ui.widget;

/**
 * Single-method hook that hands a SlidingButtonBarView to the implementer.
 */
public interface TreeListener {
    void injectSlidingButtonBarView(SlidingButtonBarView slidingButtonBarView);
}
