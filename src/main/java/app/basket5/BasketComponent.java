package app.basket5;

/**
 * BasketActivityInjector casts the component to this; injectBasketActivity takes no activity.
 */
public interface BasketComponent {
    void injectBasketActivity();
}
