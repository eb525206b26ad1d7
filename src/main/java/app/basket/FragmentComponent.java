package app.basket;

public interface FragmentComponent {
    /**
     * HiltBasketHostFragment casts its generated component to this type to inject
     * BasketHostFragment.
     */
    void inject(BasketHostFragment basketFragment);
}
