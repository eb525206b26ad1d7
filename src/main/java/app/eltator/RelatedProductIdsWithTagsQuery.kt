/*
 * Declares the tagged related-products request together with the answer model that
 * RelatedProductIdsQuery also decodes into. In that model, Data holds an optional Eltator, which
 * holds an optional Related, which in turn holds a nullable list of nullable Primary entries with
 * optional product ids. At each level, the FIELDS array lists the response fields in the order the
 * marshaller writes them. The mapper reads only Data.FIELDS[0] and hands that object to
 * TaggedEltatorDecoder, so any change to these classes or arrays also reaches the untagged query.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Product ids related to the given ones, filtered by tags; variables are written by
 * TaggedQueryVariables and the answer is read by the Tagged* decoders.
 */
data class RelatedProductIdsWithTagsQuery(
  val limit: Int,
  val productIds: List<String>,
  val tags: List<String>
) : EltatorQuery<RelatedProductIdsWithTagsQuery.Data>() {
  /**
   * Unlike the other two queries, the id comes from the constant OPERATION_ID, which holds the
   * same string as the operation name.
   */
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  val variables: Operation.Variables = TaggedQueryVariables(this)

  override fun variables(): Operation.Variables = variables

  /**
   * Reads the single top-level field, described by Data.FIELDS[0], and lets TaggedEltatorDecoder
   * build the Eltator from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(eltator = reader.readObject(Data.FIELDS[0], TaggedEltatorDecoder))
  }

  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The productId field is flagged optional (the true argument) and its property is nullable,
   * while __typename is required.
   */
  data class Primary(val typename: String, val productId: String?) {
    companion object {
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("productId", "productId", null, true, null))
    }
  }

  /**
   * Both the list and each element may be null; the marshaller writes a null element in its own
   * place rather than dropping it.
   */
  data class Related(val typename: String, val primary: List<Primary?>?) {
    companion object {
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("primary", "primary", null, true, null))
    }
  }

  /**
   * The arguments of the related field mirror the document: productIds comes from $ids, min and
   * max products both come from $limit, and include.tags1 comes from $tags.
   */
  data class Eltator(val typename: String, val related: Related?) {
    companion object {
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("related", "related", mapOf(
          "params" to mapOf(
            "productIds" to mapOf("kind" to "Variable", "variableName" to "ids"),
            "minProducts" to mapOf("kind" to "Variable", "variableName" to "limit"),
            "maxProducts" to mapOf("kind" to "Variable", "variableName" to "limit"),
            "include" to mapOf("tags1" to mapOf("kind" to "Variable", "variableName" to "tags"))
          )), true, null))
    }
  }

  data class Data(val eltator: Eltator?) : Operation.Data {
    /**
     * Writes the tree back out level by level in FIELDS order; a null eltator or related becomes a
     * null object, and a null primary list is passed to writeList as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], eltator?.let { eltator -> ResponseFieldMarshaller {
        it.writeString(Eltator.FIELDS[0], eltator.typename)
        it.writeObject(Eltator.FIELDS[1], eltator.related?.let { list -> ResponseFieldMarshaller {
          it.writeString(Related.FIELDS[0], list.typename)
          it.writeList(Related.FIELDS[1], list.primary) { items, listWriter ->
            items?.forEach { primary -> listWriter.writeObject(primary?.let { ResponseFieldMarshaller {
              it.writeString(Primary.FIELDS[0], primary.typename)
              it.writeString(Primary.FIELDS[1], primary.productId)
            } }) }
          }
        } })
      } })
    }

    companion object {
      /**
       * The eltator field's arguments, preview false and image VERSION_7_200_200, are the same
       * literals as in QUERY_DOCUMENT.
       */
      val FIELDS = arrayOf(ResponseField.forObject("eltator", "eltator",
        mapOf("preview" to "false", "image" to "VERSION_7_200_200"), true, null))
    }
  }

  companion object {
    /**
     * Compared with RelatedProductIds, the related params here add include: {tags1: $tags}.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query RelatedProductIdsWithTags(\$ids: [String!]!, \$limit: Int!, \$tags: [String!]!) {\n" +
      "  eltator(preview: false, image: VERSION_7_200_200) {\n" +
      "    __typename\n" +
      "    related(params: {productIds: \$ids, minProducts: \$limit, maxProducts: \$limit, include: {tags1: \$tags}}) {\n" +
      "      __typename\n" +
      "      primary {\n" +
      "        __typename\n" +
      "        productId\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}"
    )

    const val OPERATION_ID = "RelatedProductIdsWithTags"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RelatedProductIdsWithTags"
    }
  }
}
