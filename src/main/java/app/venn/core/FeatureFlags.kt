package app.venn.core

/** Provides feature flags. */
interface FeatureFlags {
    /**
     * Flags are exposed through functions, so each call reads the value.
     */
    fun getIsWishlistEnabled(): Boolean
    fun getIsCheckoutEnabled(): Boolean
}
