/*
 * Declares a single callback that receives a CategoriesCarouselView to act upon.
 */
package app.ui.widget;

public interface CategoriesCarouselViewInjector {
    void injectCategoriesCarouselView(CategoriesCarouselView categoriesCarouselView);
}
