/*
 * Maps a toplist object to MostViewedIdsQuery.Toplist. __typename is required, and the optional
 * primary list is read item by item through MostViewedPrimaryItemMapper.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader
import app.eltator.MostViewedIdsQuery.Toplist

object MostViewedToplistMapper : Function1<ResponseReader, Toplist> {
  override fun invoke(reader: ResponseReader): Toplist {
    val toplistFields = Toplist.FIELDS
    val toplist = Toplist(
      __typename = reader.readString(toplistFields[0])!!,
      primary = reader.readList(toplistFields[1], MostViewedPrimaryItemMapper)
    )

    return toplist
  }
}
