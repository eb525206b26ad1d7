package app.discover;

import com.dorravex.android.ui.discover.ZalrizoProductsActivity;

/**
 * HiltZalrizoProductsActivityBase casts its component from generatedComponent() to this type.
 */
public interface ZalrizoProductsInjector {
    void injectZalrizoProducts(ZalrizoProductsActivity zalrizoProductsActivity);
}
