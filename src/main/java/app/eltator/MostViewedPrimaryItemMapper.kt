package app.eltator

import app.eltator.MostViewedIdsQuery.Primary

object MostViewedPrimaryItemMapper : Function1<u7.m.a_2, Primary?> {
  /**
   * Element mapper for Toplist.primary. It delegates to MostViewedPrimaryMapper and may return
   * null.
   */
  override fun invoke(reader: u7.m.a_2): Primary? {
    val value = reader.a(MostViewedPrimaryMapper)

    return value
  }
}
