/*
 * Turns the object read for MostBoughtIds' `eltator` field into an Eltator: __typename is
 * required, and the optional toplist goes to ToplistDecoder.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object EltatorDecoder : Function1<ResponseReader, MostBoughtIdsQuery.Eltator> {
    override fun invoke(reader: ResponseReader): MostBoughtIdsQuery.Eltator {
      return reader.run {
        val typename = readString(MostBoughtIdsQuery.Eltator.FIELDS[0])!!
        val toplist = readObject(MostBoughtIdsQuery.Eltator.FIELDS[1],
            ToplistDecoder)
        MostBoughtIdsQuery.Eltator(typename = typename, toplist = toplist)
      }
    }
}
