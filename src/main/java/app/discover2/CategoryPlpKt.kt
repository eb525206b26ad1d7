package app.discover2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListFragmentOptions
import app.product.card.ProductListRequest
import app.crypto.ToolbarStyle
import co.tapcart.app.id_QaPyGxehK5.R

@Composable
fun showCategoryPlp(modifier: Modifier = Modifier, fragmentManager: FragmentManager, categoryId: String, columnCount: Int = 2) {
    // Update runs on every recomposition but only puts in a new ProductListFragment2 when
    // categoryId or columnCount changes. Replace rather than add keeps one fragment in the container. Commit is
    // asynchronous, so the fragment shows up once the manager runs its pending transactions.
    AndroidView(
        factory = {
                context ->
            FragmentContainerView(context).apply {
                // The fixed id lets the transaction in update find this container by id.
                id = R.id.shop_fragment_plp_container_id
            }
        },
        modifier = modifier,
        update = update@{ container ->
            val fragmentTag = "plp_${categoryId}_$columnCount"
            if (container.tag == fragmentTag) return@update
            container.tag = fragmentTag
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(
                R.id.shop_fragment_plp_container_id,
                ProductListFragment2.newInstance(
                    ProductListFragmentOptions(
                        request = ProductListRequest.CategoryRequest(categoryId),
                        takeFullScreen = false,
                        header = false,
                        keepActionBar = false,
                        stickyHeaders = 1,
                        spanCount = columnCount,
                        toolbarStyle = ToolbarStyle.NoActionBar,
                        extras = null
                    )
                ),
                fragmentTag
            )
            transaction.commit()
        }
    )
}
