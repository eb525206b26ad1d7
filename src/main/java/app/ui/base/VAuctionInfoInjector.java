package app.ui.base;

/**
 * The component from VAuctionInfoBase.generatedComponent() is cast to this type to inject the view.
 */
public interface VAuctionInfoInjector {
    void inject(VAuctionInfo auctionInfo);
}
