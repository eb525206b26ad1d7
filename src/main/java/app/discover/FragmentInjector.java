package app.discover;

/**
 * HiltFragmentBaseA casts its component from l() to this type.
 */
public interface FragmentInjector {
	void injectDiscoverFragment(CategoriesFragment discoverFragment);
}
