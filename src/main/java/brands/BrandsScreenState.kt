/*
 * The brands screen is Loading, Empty, or Ready with brands grouped by string key into letter
 * entries, banners, scroller states and config.
 */
package brands

import app.venn.core.VennConfig

sealed class BrandsScreenState {
    data class Ready(
        val brands: Map<String, List<BrandMapEntry>>,
        val banners: List<Banner>,
        val fastScrollerState: List<BrandsFastScrollerState>,
        val vennConfig: VennConfig
    ) : BrandsScreenState()

    object Loading : BrandsScreenState()
    object Empty : BrandsScreenState()
}
