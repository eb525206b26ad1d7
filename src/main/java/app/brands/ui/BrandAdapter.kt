/*
 * Shows a brand list that mixes letter header rows with brand rows, all taken from the items list.
 * getItemViewType maps brand items to type 1 and headers to type 2, and both onCreateViewHolder
 * and onBindViewHolder branch on that number, treating anything other than 1 as a header.
 * getSectionTitle gives the fast-scroll bubble its text. Assigning items does not notify, so the
 * caller must refresh the adapter itself.
 */
package app.brands.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import app.crypto.resolveCategoryImage
import app.ui.extensions.inflate
import co.tapcart.app.id_QaPyGxehK5.R
import coil.imageLoader
import coil.request.ImageRequest
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider

class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {

    /**
     * Every callback indexes this list by position, so a position outside 0 until items.size
     * throws.
     */
    var items: List<BrandAdapterItem> = emptyList()

    /**
     * For example, brand "Adidas" gives "A" and header "A" gives "A", so the bubble keeps one
     * letter across a run. An empty brand title would throw from first().
     */
    override fun getSectionTitle(position: Int): String {
        val item = items[position]
        return when (item) {
            // Brands show their initial letter in the fast scroll bubble
            is BrandAdapterItem.BrandItem -> item.categoryMenuItem.title.first().toString()
            is BrandAdapterItem.BrandHeaderItem -> item.title
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * For [header "A", brand "Adidas"] this returns 2 and then 1. HeaderPositionPredicate relies
     * on 2 meaning a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BrandAdapterItem.BrandItem -> 1
            is BrandAdapterItem.BrandHeaderItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            holder as BrandLineViewHolder
            val (categoryModel) = items[position] as BrandAdapterItem.BrandItem
            categoryModel.id
            val lineItemView = holder.lineItemView
            lineItemView.categoryMenuItem = categoryModel
            (lineItemView.binding.textView as TextView).text = categoryModel.title
            // Visibility is set in both branches because a recycled row may still carry the state
            // from its previous binding.
            if (lineItemView.vennConfig.info.brandImagesOnBrandPage) {
                lineItemView.binding.imageView.visibility = View.VISIBLE
                val imageView = lineItemView.binding.imageView as ImageView
                // The resolved logo is loaded asynchronously by Coil straight into the image view.
                val logoUrl = resolveCategoryImage(categoryModel, lineItemView.vennConfig)
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(logoUrl)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            } else {
                lineItemView.binding.imageView.visibility = View.GONE
            }
        } else {
            holder as BrandHeaderViewHolder
            val headerTitle = (items[position] as BrandAdapterItem.BrandHeaderItem).title
            (holder.headerItemView.binding.secondaryView as TextView).text = headerTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = parent.inflate(R.layout.view_holder_brand_name)
            BrandLineViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.view_holder_brand_header)
            BrandHeaderViewHolder(view)
        }
    }
}
