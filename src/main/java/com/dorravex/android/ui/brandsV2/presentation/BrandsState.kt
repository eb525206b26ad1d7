/*
 * Models the brands screen as loading, failed, or ready. The ready state holds grouped letter
 * entries, featured banners, fast-scroller letter lists and the app config.
 */
package com.dorravex.android.ui.brandsV2.presentation

import com.dorravex.android.application.VennConfig

sealed class BrandsState {

    object Loading : BrandsState()

    object Error : BrandsState()

    data class Ready(
        val brands: Map<String, List<BrandMapEntry>>,
        val banners: List<FeaturedBrandState>,
        val fastScrollerState: List<BrandsFastScrollerState>,
        val vennConfig: VennConfig
    ) : BrandsState()

}
