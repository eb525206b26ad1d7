/*
 * Parcelable launch options for the product list. writeToParcel and createFromParcel must handle
 * the fields in the same order. Booleans travel as ints, 1 or 0. Enums travel as their names and
 * are restored by valueOf.
 */
package app.productgrid

import android.os.Parcel
import android.os.Parcelable
import app.crypto.ToolbarStyle
import app.plp.tasks.ProductsListRequest

data class ProductListFragmentOptions(
  val purpose: ProductsListRequest,
  val allowSwitchingLayout: Boolean,
  val allowFiltering: Boolean,
  val useExpandedTitleView: Boolean,
  val initialOrientation: ProductListOrientation,
  val columnCount: Int,
  val fragmentStyle: ToolbarStyle,
  val titleOverride: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<ProductListFragmentOptions> {
    override fun createFromParcel(parcel: Parcel): ProductListFragmentOptions = ProductListFragmentOptions(
      parcel.readParcelable(ProductsListRequest::class.java.classLoader)!!,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      ProductListOrientation.valueOf(parcel.readString()!!),
      parcel.readInt(),
      ToolbarStyle.valueOf(parcel.readString()!!),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<ProductListFragmentOptions?> = arrayOfNulls(size)
  }


  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeParcelable(purpose, flags)
      writeInt(if (allowSwitchingLayout) 1 else 0)
      writeInt(if (allowFiltering) 1 else 0)
      writeInt(if (useExpandedTitleView) 1 else 0)
      writeString(initialOrientation.name)
      writeInt(columnCount)
      writeString(fragmentStyle.name)
      // titleOverride may be null, and readString returns that null when it is read back.
      writeString(titleOverride)
    }
  }
}
