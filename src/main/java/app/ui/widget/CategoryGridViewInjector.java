package app.ui.widget;

/**
 * Single-method hook that hands a CategoryGridView to the implementer.
 */
public interface CategoryGridViewInjector {
    void injectCategoryGridView(CategoryGridView categoryGridView);
}
