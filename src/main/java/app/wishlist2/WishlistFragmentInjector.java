package app.wishlist2;

/**
 * The fragment component implements this; HiltWishlistFragment casts its component to it.
 */
public interface WishlistFragmentInjector {
    void injectWishlistFragment(WishlistFragment fragment);
}
