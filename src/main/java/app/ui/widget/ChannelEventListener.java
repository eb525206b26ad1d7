package app.ui.widget;

/**
 * Single-method hook that hands a CategoriesCarouselView to the implementer.
 */
public interface ChannelEventListener {
    void injectCategoriesCarouselView(CategoriesCarouselView categoriesCarouselView);
}
