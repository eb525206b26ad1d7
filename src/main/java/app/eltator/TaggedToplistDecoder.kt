package app.eltator

object TaggedToplistDecoder : Function1<u7.m, RelatedProductIdsWithTagsQuery.Related?> {
    override fun invoke(reader: u7.m): RelatedProductIdsWithTagsQuery.Related {
      return reader.run {
        val typename = c(RelatedProductIdsWithTagsQuery.Related.FIELDS[0])!!
        // This builds a Related rather than a Toplist, and reads primary items through
        // TaggedPrimaryReader.
        val primary = a(RelatedProductIdsWithTagsQuery.Related.FIELDS[1],
            TaggedPrimaryReader)
        RelatedProductIdsWithTagsQuery.Related(typename = typename, primary = primary)
      }
    }
}
