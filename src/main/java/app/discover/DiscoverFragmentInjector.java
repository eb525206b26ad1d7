package app.discover;

/**
 * HiltDiscoverFragment casts its component from generatedComponent() to this type.
 */
public interface DiscoverFragmentInjector {
	void injectDiscoverFragment(DiscoverFragment discoverFragment);
}
