package app.filters3;

/**
 * BaseFilterFragment casts its component to this type to inject the filter screen.
 */
public interface FiltersFragmentInjector {
    void injectFiltersFragment(FiltersFragment fragment);
}
