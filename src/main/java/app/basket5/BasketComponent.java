package app.basket5;

/**
 * BasketActivityInjector casts the component to this; inject3 takes no activity.
 */
public interface BasketComponent {
    void inject3();
}
