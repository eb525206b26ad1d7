package app.eltator

object TaggedPrimaryReader : Function1<u7.m.a_2, RelatedProductIdsWithTagsQuery.Primary?> {
    override fun invoke(reader: u7.m.a_2): RelatedProductIdsWithTagsQuery.Primary? {
      // Decodes each list item as an object with TaggedPrimaryDecoder.
      return reader.a(TaggedPrimaryDecoder)
    }
}
