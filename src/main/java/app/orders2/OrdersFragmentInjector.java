package app.orders2;

/**
 * The activity's fragment component is cast to this to inject the order list and an order's screen.
 */
public interface OrdersFragmentInjector {
    void injectOrdersFragment(OrdersFragment fragment);

    void injectOrderFragment(OrderFragment fragment);
}
