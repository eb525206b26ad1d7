/*
 * Maps one primary object to MostBoughtIdsWithTagsQuery.Primary. __typename must be non-null,
 * since !! throws otherwise, while productId may be null.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader
import app.eltator.MostBoughtIdsWithTagsQuery.Primary

object MostBoughtPrimaryMapper : Function1<ResponseReader, Primary> {
  override fun invoke(reader: ResponseReader): Primary {
    val primaryFields = Primary.FIELDS
    val primary = Primary(
      __typename = reader.readString(primaryFields[0])!!,
        productId = reader.readString(primaryFields[1])
    )

    return primary
  }
}
