/*
 * Holds the header row's BrandHeaderItemView, looked up once when the holder is created, for the
 * adapter to bind titles into.
 */
package app.brands.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.brands.BrandHeaderItemView

class BrandHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val headerItemView: BrandHeaderItemView = view.findViewById(R.id.brandHeaderItemView)

}
