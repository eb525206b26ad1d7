package currency.picker;

/**
 * HiltCurrencyPickerFragment casts its generated component to this to inject the picker.
 */
public interface CurrencyPickerFragmentInjector {
    void injectCurrencyPickerFragment(CurrencyPickerFragment fragment);
}
