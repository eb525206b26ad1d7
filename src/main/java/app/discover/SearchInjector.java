package app.discover;

import com.dorravex.android.ui.discover.SearchActivity;

/**
 * HiltSearchActivityBase casts its component from generatedComponent() to this type.
 */
public interface SearchInjector {
    void injectSearch(SearchActivity searchActivity);
}
