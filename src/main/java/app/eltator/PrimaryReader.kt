/*
 * Lets ToplistDecoder read each `primary` list entry as an object, handing its fields to
 * PrimaryDecoder.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object PrimaryReader : Function1<ResponseReader.ListItemReader, MostBoughtIdsQuery.Primary> {
    override fun invoke(reader: ResponseReader.ListItemReader): MostBoughtIdsQuery.Primary {
      return reader.readObject(PrimaryDecoder)
    }
}
