package app.discover;

/**
 * HiltFragmentBaseB casts its component from l() to this type.
 */
public interface FragmentInjectorD {
	void injectFragmentD(DiscoverFragment discoverFragment);
}
