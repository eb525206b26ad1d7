/*
 * Adapts MostViewedPrimaryMapper to list items, reading each entry of the primary list as an
 * object and returning the mapped Primary.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader
import app.eltator.MostViewedIdsQuery.Primary

object MostViewedPrimaryItemMapper : Function1<ResponseReader.ListItemReader, Primary> {
  override fun invoke(reader: ResponseReader.ListItemReader): Primary {
    val value = reader.readObject(MostViewedPrimaryMapper)

    return value
  }
}
