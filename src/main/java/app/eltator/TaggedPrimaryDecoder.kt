/*
 * Builds one Primary for RelatedProductIdsWithTagsQuery the same way PrimaryDecoder does. A
 * missing __typename makes !! throw NullPointerException, and a missing productId becomes null.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object TaggedPrimaryDecoder : Function1<ResponseReader, RelatedProductIdsWithTagsQuery.Primary> {
    override fun invoke(reader: ResponseReader): RelatedProductIdsWithTagsQuery.Primary {
      return reader.run {
        val typename = readString(RelatedProductIdsWithTagsQuery.Primary.FIELDS[0])!!
        val productId = readString(RelatedProductIdsWithTagsQuery.Primary.FIELDS[1])
        RelatedProductIdsWithTagsQuery.Primary(typename = typename, productId = productId)
      }
    }
}
