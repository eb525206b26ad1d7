package app.basket;

public interface FragmentComponent {
    /**
     * HiltCheckoutFragmentBase casts its generated component to this type to inject
     * BasketFragment2.
     */
    void inject(BasketFragment2 basketFragment);
}
