package app.ui.base;

/**
 * The component from ComponentActivityBase.l() is cast to this type to inject the view.
 */
public interface ComponentInjector {
    void inject(VAuctionInfo auctionInfo);
}
