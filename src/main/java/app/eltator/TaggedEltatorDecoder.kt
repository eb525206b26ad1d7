package app.eltator

import com.apollographql.apollo.api.internal.ResponseReader

object TaggedEltatorDecoder : Function1<ResponseReader, RelatedProductIdsWithTagsQuery.Eltator> {
    override fun invoke(reader: ResponseReader): RelatedProductIdsWithTagsQuery.Eltator {
      return reader.run {
        // __typename is required. The !! throws if the response has no value for it, rather than
        // building a Eltator with it missing.
        val typename = readString(RelatedProductIdsWithTagsQuery.Eltator.FIELDS[0])!!
        val toplist = readObject(RelatedProductIdsWithTagsQuery.Eltator.FIELDS[1],
            TaggedToplistDecoder)
        RelatedProductIdsWithTagsQuery.Eltator(typename = typename, related = toplist)
      }
    }
}
