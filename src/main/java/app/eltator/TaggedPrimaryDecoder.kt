package app.eltator

object TaggedPrimaryDecoder : Function1<u7.m, RelatedProductIdsWithTagsQuery.Primary?> {
    override fun invoke(reader: u7.m): RelatedProductIdsWithTagsQuery.Primary {
      return reader.run {
        val typename = c(RelatedProductIdsWithTagsQuery.Primary.FIELDS[0])!!
        // Only __typename is forced with !!. A missing productId stays null.
        val productId = c(RelatedProductIdsWithTagsQuery.Primary.FIELDS[1])
        RelatedProductIdsWithTagsQuery.Primary(typename = typename, productId = productId)
      }
    }
}
