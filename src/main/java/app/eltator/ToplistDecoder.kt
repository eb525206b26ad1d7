/*
 * Reads a MostBoughtIds toplist. __typename is required through !!, each `primary` entry goes
 * through PrimaryReader, and the list stays null when the field is absent.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object ToplistDecoder : Function1<ResponseReader, MostBoughtIdsQuery.Toplist> {
    override fun invoke(reader: ResponseReader): MostBoughtIdsQuery.Toplist {
      return reader.run {
        val typename = readString(MostBoughtIdsQuery.Toplist.FIELDS[0])!!
        val primary = readList(MostBoughtIdsQuery.Toplist.FIELDS[1],
            PrimaryReader)
        MostBoughtIdsQuery.Toplist(typename = typename, primary = primary)
      }
    }
}
