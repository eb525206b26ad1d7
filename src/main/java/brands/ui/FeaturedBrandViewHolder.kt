/*
 * Inflates the featured-brand row layout without attaching it to the parent and binds it once. The
 * adapter then reaches the image view and label through binding on every bind.
 */
package brands.ui

import brands.ui.BrandsListItem.*
import android.view.LayoutInflater
import android.view.ViewGroup
import co.tapcart.app.id_QaPyGxehK5.R
import co.tapcart.app.id_QaPyGxehK5.databinding.RowBrandsListFeaturedBrandBinding

class FeaturedBrandViewHolder(
    parent: ViewGroup,
    private val onFeaturedBrandClicked: (String) -> Unit
) : BaseViewHolder<FeaturedBrandItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.row_brands_list_featured_brand, parent, false)
) {

    val binding: RowBrandsListFeaturedBrandBinding = RowBrandsListFeaturedBrandBinding.bind(itemView)
}
