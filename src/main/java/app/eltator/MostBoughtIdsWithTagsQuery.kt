/*
 * Defines a GraphQL query for a toplist sorted by BUYS over 96 hours, filtered by the limit and
 * tags variables. It supplies the minified query document, name and operation id, and turns a
 * response into nested Data, Eltator, Toplist and Primary values. Reading starts in
 * responseFieldMapper, which hands the eltator object to MostBoughtEltatorMapper. That mapper
 * descends through the toplist and primary mappers, picking fields from each class's FIELDS array
 * by index. Data.marshaller walks the same tree the other way to write it back out. The arguments
 * recorded in the FIELDS arrays repeat those in QUERY_DOCUMENT, so the two must change together.
 */
package app.eltator

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.io.IOException
import kotlin.jvm.Transient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField

data class MostBoughtIdsWithTagsQuery(
  val limit: Int,
  val tags: List<String>
) : EltatorQuery<MostBoughtIdsWithTagsQuery.Data>() {
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Only the eltator field is read here. Because Data.eltator is nullable, a null eltator in the
   * response stays null in Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(
      eltator = reader.readObject<Eltator>(Data.FIELDS[0], MostBoughtEltatorMapper)
    )
  }

  /**
   * Unchecked cast: any other Operation.Data implementation throws ClassCastException.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun composeRequestBody(
    withDataFields: Boolean,
    withFragmentDataFields: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withDataFields, withFragmentDataFields, scalarTypeAdapters)

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // LinkedHashMap keeps insertion order, so limit always comes before tags in the value map.
      // The marshaller below must expose the same two variables.
      val map = LinkedHashMap<String, Any>()
      map["limit"] = limit
      map["tags"] = tags

      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("limit", limit)
        // Tags are written as string items in list order. An empty tags list writes no items.
        writer.writeList("tags") { listItemWriter ->
          tags.forEach { item ->
            listItemWriter.writeString(item)
          }
        }
      }
    }
  }

  /**
   * One entry of the toplist's primary list. __typename is declared required (false) in FIELDS,
   * while productId is optional (true) and so nullable here.
   */
  data class Primary(
    val __typename: String,
    val productId: String?
  ) {
    companion object {
      val FIELDS = arrayOf(ResponseField.forString(
          "__typename",
          "__typename", null,
          false
      , null), ResponseField.forString(
          "productId",
          "productId", null,
          true
      , null))
    }
  }

  data class Toplist(
    val __typename: String,
    val primary: List<Primary?>?
  ) {
    companion object {
      val FIELDS = arrayOf(ResponseField.forString(
          "__typename",
          "__typename", null,
          false
      , null), ResponseField.forList("primary", "primary", null, true, null))
    }
  }

  data class Eltator(
    val __typename: String,
    val toplist: Toplist?
  ) {
    companion object {
      /**
       * Index 1 carries the toplist arguments from the query document. minProducts and maxProducts
       * both bind the same limit variable, so limit = 10 sends 10 for both bounds. The
       * include.tags1 entry binds the tags variable.
       */
      val FIELDS = arrayOf(ResponseField.forString(
          "__typename",
          "__typename", null,
          false
      , null), ResponseField.forObject("toplist", "toplist", mapOf(
          Pair("hours","96"),
          Pair("sort","BUYS"), Pair("params", mapOf(
              Pair("minProducts", mapOf(Pair("kind","Variable"), Pair("variableName","limit"))),
              Pair("maxProducts", mapOf(Pair("kind","Variable"), Pair("variableName","limit"))),
              Pair("include", mapOf(Pair("tags1", mapOf(Pair("kind","Variable"), Pair("variableName","tags")))))
          )
      )), true, null))
    }
  }

  data class Data(
    val eltator: Eltator?
  ) : Operation.Data {
    /**
     * Each nested level uses ?.let, so a null eltator, toplist or primary entry is written as a
     * null object rather than left out. FIELDS indexes match those the mappers read.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], eltator?.let { eltator -> ResponseFieldMarshaller {
        it.writeString(Eltator.FIELDS[0], eltator.__typename)
        it.writeObject(Eltator.FIELDS[1], eltator.toplist?.let { list -> ResponseFieldMarshaller {
          it.writeString(Toplist.FIELDS[0], list.__typename)
          // When primary is null, items is null and nothing is iterated. A null entry inside the
          // list is written as a null object at its position.
          it.writeList(Toplist.FIELDS[1], list.primary) { items, listWriter ->
            items?.forEach { primary -> listWriter.writeObject(primary?.let { ResponseFieldMarshaller {
              it.writeString(Primary.FIELDS[0], primary.__typename)
              it.writeString(Primary.FIELDS[1], primary.productId)
            } }) }
          }
        } })
      } })
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forObject("eltator", "eltator", mapOf(
          Pair("preview","false"),
          Pair("image","VERSION_7_200_200")
      ), true, null))
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is initialized. The \$ escapes keep $limit and
     * $tags as GraphQL variables instead of Kotlin string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MostBoughtIdsWithTags(\$limit: Int!, \$tags: [String!]!) {\n" +
        "  eltator(preview: false, image: VERSION_7_200_200) {\n" +
        "    __typename\n" +
        "    toplist(hours: 96, sort: BUYS, params: {minProducts: \$limit, maxProducts: \$limit, include: {tags1: \$tags}}) {\n" +
        "      __typename\n" +
        "      primary {\n" +
        "        __typename\n" +
        "        productId\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_ID = "6556ea9ab58d16881e5e2761ad16713bd67467fda96672ee57fecf16ab2cce08"

    /**
     * name() returns the same operation name that the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MostBoughtIdsWithTags"
    }
  }
}
