/*
 * Builds a MostViewedIdsQuery.Eltator from a response reader. __typename must be non-null, since
 * !! throws otherwise, and the nullable toplist is handed to MostViewedToplistMapper.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader
import app.eltator.MostViewedIdsQuery.Eltator

object MostViewedEltatorMapper : Function1<ResponseReader, Eltator> {
  override fun invoke(reader: ResponseReader): Eltator {
    val eltatorFields = Eltator.FIELDS
    val eltator = Eltator(
      __typename = reader.readString(eltatorFields[0])!!,
      toplist = reader.readObject(eltatorFields[1], MostViewedToplistMapper)
    )


    return eltator
  }
}
