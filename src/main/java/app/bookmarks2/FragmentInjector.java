/*
 * Contract the fragment component is cast to when injecting a BookmarksFragment.
 */
package app.bookmarks2;

public interface FragmentInjector {

    void injectBookmarksFragment(BookmarksFragment fragment);

}
