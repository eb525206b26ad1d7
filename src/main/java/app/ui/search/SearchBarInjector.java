package app.ui.search;

import com.dorravex.ui.views.searchbar.SearchBarView;

/**
 * The component from SearchBarBase.generatedComponent() is cast to this type to inject the search bar.
 */
public interface SearchBarInjector {
    void injectSearchBar(SearchBarView view);
}
