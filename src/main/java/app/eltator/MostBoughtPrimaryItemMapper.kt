package app.eltator

import app.eltator.MostBoughtIdsWithTagsQuery.Primary

object MostBoughtPrimaryItemMapper : Function1<u7.m.a_2, Primary?> {
  /**
   * Element mapper for Toplist.primary. It delegates to MostBoughtPrimaryMapper and may return
   * null.
   */
  override fun invoke(reader: u7.m.a_2): Primary? {
    val value = reader.a(MostBoughtPrimaryMapper)

    return value
  }
}
