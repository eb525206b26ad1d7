/*
 * Builds one MostBoughtIds Primary. If __typename is missing, !! throws NullPointerException,
 * while a missing productId just stays null.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object PrimaryDecoder : Function1<ResponseReader, MostBoughtIdsQuery.Primary> {
    override fun invoke(reader: ResponseReader): MostBoughtIdsQuery.Primary {
      return reader.run {
        val typename = readString(MostBoughtIdsQuery.Primary.FIELDS[0])!!
        val productId = readString(MostBoughtIdsQuery.Primary.FIELDS[1])
        MostBoughtIdsQuery.Primary(typename = typename, productId = productId)
      }
    }
}
