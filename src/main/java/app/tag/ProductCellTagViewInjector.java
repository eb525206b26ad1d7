package app.tag;

/** Injects a product cell's tag view from the activity's view component. */
public interface ProductCellTagViewInjector {
    void injectProductCellTagView(ProductCellTagView view);
}
