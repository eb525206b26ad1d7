package app.eltator

import app.eltator.MostBoughtIdsWithTagsQuery.Primary

object MostBoughtPrimaryMapper : Function1<u7.m, Primary> {
  /**
   * A null __typename throws via !!, while a null productId passes through unchanged.
   */
  override fun invoke(reader: u7.m): Primary {
    val primaryFields = Primary.FIELDS
    val primary = Primary(
      __typename = reader.c(primaryFields[0])!!,
        productId = reader.c(primaryFields[1])
    )

    return primary
  }
}
