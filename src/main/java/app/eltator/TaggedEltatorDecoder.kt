package app.eltator

object TaggedEltatorDecoder : Function1<u7.m, RelatedProductIdsWithTagsQuery.Eltator?> {
    override fun invoke(reader: u7.m): RelatedProductIdsWithTagsQuery.Eltator {
      return reader.run {
        // __typename is required. The !! throws if the response has no value for it, rather than
        // building a Eltator with it missing.
        val typename = c(RelatedProductIdsWithTagsQuery.Eltator.FIELDS[0])!!
        val toplist = b(RelatedProductIdsWithTagsQuery.Eltator.FIELDS[1],
            TaggedToplistDecoder)
        RelatedProductIdsWithTagsQuery.Eltator(typename = typename, toplist = toplist)
      }
    }
}
