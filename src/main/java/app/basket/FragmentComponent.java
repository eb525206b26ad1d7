package app.basket;

public interface FragmentComponent {
    /**
     * HiltBasketContainerFragment casts its generated component to this type to inject
     * BasketContainerFragment.
     */
    void inject(BasketContainerFragment basketFragment);
}
