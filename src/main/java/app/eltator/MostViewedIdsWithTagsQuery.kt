/*
 * Builds a GraphQL request for a toplist of most-viewed product ids whose size is pinned to limit
 * and which includes only the given tags. The variables are exposed twice, as an ordered value map
 * and as a marshaller, and both must name limit and tags as the document does. Decoding is handed
 * to a MostViewedIdsQuery built with the same limit, so any change to that query's answer model
 * changes what this query returns.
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
 * Most-viewed product ids filtered by tags; the answer has the shape of MostViewedIdsQuery's and
 * is read by its mappers.
 */
data class MostViewedIdsWithTagsQuery(
  val limit: Int,
  val tags: List<String>
) : EltatorQuery<MostViewedIdsQuery.Data>() {
  /**
   * The operation id is the same string as the operation name, "MostViewedIdsWithTags".
   */
  override fun operationId(): String = OPERATION_NAME.name()

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // linkedMapOf keeps insertion order, so the map lists limit before tags, matching the order in
    // which the marshaller writes them.
    override fun valueMap(): Map<String, Any> = linkedMapOf("limit" to limit, "tags" to tags)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("limit", limit)
      // Tags are written as string elements, one per entry, in list order, under the name "tags"
      // that the document's $tags expects.
      writer.writeList("tags") { listItemWriter -> tags.forEach { listItemWriter.writeString(it) } }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * A MostViewedIdsQuery is created only to borrow its response mapper; its own variables and
   * document play no part in this request.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<MostViewedIdsQuery.Data> =
    MostViewedIdsQuery(limit).responseFieldMapper()

  override fun wrapData(data: MostViewedIdsQuery.Data?): MostViewedIdsQuery.Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // The toplist sets minProducts and maxProducts both to $limit, over 96 hours sorted by views;
    // with limit 10 both bounds are 10.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query MostViewedIdsWithTags(\$limit: Int!, \$tags: [String!]!) {\n" +
      "  eltator(preview: false, image: VERSION_7_200_200) {\n" +
      "    __typename\n" +
      "    toplist(hours: 96, sort: VIEWS, params: {minProducts: \$limit, maxProducts: \$limit, include: {tags1: \$tags}}) {\n" +
      "      __typename\n" +
      "      primary {\n" +
      "        __typename\n" +
      "        productId\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}"
    )

    // This name must match the operation name written in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MostViewedIdsWithTags"
    }
  }
}
