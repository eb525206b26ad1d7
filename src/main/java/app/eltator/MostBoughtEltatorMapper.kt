package app.eltator

import app.eltator.MostBoughtIdsWithTagsQuery.Eltator

object MostBoughtEltatorMapper : Function1<u7.m, Eltator> {
  /**
   * A null __typename throws NullPointerException via !!, but a null toplist is kept.
   */
  override fun invoke(reader: u7.m): Eltator {
    val eltatorFields = Eltator.FIELDS
    val eltator = Eltator(
      __typename = reader.c(eltatorFields[0])!!,
      toplist = reader.b(eltatorFields[1], MostBoughtToplistMapper)
    )


    return eltator
  }
}
