/*
 * Reads the related toplist of RelatedProductIdsWithTagsQuery. __typename is required through !!,
 * and the primary list is read item by item through TaggedPrimaryReader; that list is null when
 * the field is absent.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object TaggedToplistDecoder : Function1<ResponseReader, RelatedProductIdsWithTagsQuery.Related> {
    override fun invoke(reader: ResponseReader): RelatedProductIdsWithTagsQuery.Related {
      return reader.run {
        val typename = readString(RelatedProductIdsWithTagsQuery.Related.FIELDS[0])!!
        val primary = readList(RelatedProductIdsWithTagsQuery.Related.FIELDS[1],
            TaggedPrimaryReader)
        RelatedProductIdsWithTagsQuery.Related(typename = typename, primary = primary)
      }
    }
}
