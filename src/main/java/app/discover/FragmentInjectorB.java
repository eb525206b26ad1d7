/*
 * Injects a DiscoverSplitFragment; HiltFragmentBaseC casts its component to this.
 */
package app.discover;

public interface FragmentInjectorB {
	void injectFragmentB(DiscoverSplitFragment discoverFragment);
}
