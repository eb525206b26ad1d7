package app.eltator

import app.eltator.MostBoughtIdsWithTagsQuery.Toplist

object MostBoughtToplistMapper : Function1<u7.m, Toplist> {
  /**
   * A null __typename throws via !!; primary may be null or hold null entries.
   */
  override fun invoke(reader: u7.m): Toplist {
    val toplistFields = Toplist.FIELDS
    val toplist = Toplist(
      __typename = reader.c(toplistFields[0])!!,
      primary = reader.a(toplistFields[1], MostBoughtPrimaryItemMapper)
    )

    return toplist
  }
}
