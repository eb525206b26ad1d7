/*
 * Lets TaggedToplistDecoder read each `primary` list item as an object, handing its fields to
 * TaggedPrimaryDecoder.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object TaggedPrimaryReader : Function1<ResponseReader.ListItemReader, RelatedProductIdsWithTagsQuery.Primary> {
    override fun invoke(reader: ResponseReader.ListItemReader): RelatedProductIdsWithTagsQuery.Primary {
      return reader.readObject(TaggedPrimaryDecoder)
    }
}
