/*
 * Adapts MostBoughtPrimaryMapper to list items, reading each entry of the primary list as an
 * object and returning the mapped Primary.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader
import app.eltator.MostBoughtIdsWithTagsQuery.Primary

object MostBoughtPrimaryItemMapper : Function1<ResponseReader.ListItemReader, Primary> {
  override fun invoke(reader: ResponseReader.ListItemReader): Primary {
    val value = reader.readObject(MostBoughtPrimaryMapper)

    return value
  }
}
