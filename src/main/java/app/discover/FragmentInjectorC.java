/*
 * Injects a SubCategoryFragment; HiltFragmentBaseD casts its component to this.
 */
package app.discover;

public interface FragmentInjectorC {
	void injectFragmentC(SubCategoryFragment discoverFragment);
}
