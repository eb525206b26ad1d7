/*
 * Builds a GraphQL request for product ids related to a list of ids, with both size bounds set to
 * limit and no include filter. The ids are sent under the variable name ids, not productIds, to
 * match the document. Decoding is borrowed from a RelatedProductIdsWithTagsQuery made with the
 * same limit and ids and an empty tag list. As a result, both operations share that query's Data,
 * Eltator, Related and Primary classes.
 */
package app.eltator

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Product ids related to the given ones, with no tag filter; the answer has the shape of
 * RelatedProductIdsWithTagsQuery's and is read by its decoders.
 */
data class RelatedProductIdsQuery(
  val productIds: List<String>,
  val limit: Int
) : EltatorQuery<RelatedProductIdsWithTagsQuery.Data>() {
  override fun operationId(): String = OPERATION_NAME.name()

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The key "ids" must match the document's $ids variable, not the property name productIds.
    override fun valueMap(): Map<String, Any> = linkedMapOf("ids" to productIds, "limit" to limit)

    // The ids are written before limit, the same order as in the value map.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("ids") { listItemWriter -> productIds.forEach { listItemWriter.writeString(it) } }
      writer.writeInt("limit", limit)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The empty tag list only fills the constructor of the borrowed query; this query's own
   * variables and document carry no tags.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<RelatedProductIdsWithTagsQuery.Data> =
    RelatedProductIdsWithTagsQuery(limit, productIds, emptyList()).responseFieldMapper()

  override fun wrapData(data: RelatedProductIdsWithTagsQuery.Data?): RelatedProductIdsWithTagsQuery.Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // The related params set minProducts and maxProducts both to $limit, so a limit of 5 sets both
    // bounds to 5; unlike the tagged query, there is no include block.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query RelatedProductIds(\$ids: [String!]!, \$limit: Int!) {\n" +
      "  eltator(preview: false, image: VERSION_7_200_200) {\n" +
      "    __typename\n" +
      "    related(params: {productIds: \$ids, minProducts: \$limit, maxProducts: \$limit}) {\n" +
      "      __typename\n" +
      "      primary {\n" +
      "        __typename\n" +
      "        productId\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}"
    )

    // This name must match the operation name in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RelatedProductIds"
    }
  }
}
