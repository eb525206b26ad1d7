/*
 * Sealed, parcelable set of the two order destinations, list and detail.
 */
package app.orders2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrdersRoute : Parcelable {

    @Parcelize
    object ListRoute : OrdersRoute()

    @Parcelize
    object DetailRoute : OrdersRoute()
}
