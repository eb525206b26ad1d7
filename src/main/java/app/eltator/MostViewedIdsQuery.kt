/*
 * Defines a GraphQL query for a toplist sorted by VIEWS over 96 hours, taking only limit as a
 * variable. It supplies the minified query document, name and operation id, and maps responses
 * into nested Data, Eltator, Toplist and Primary values. responseFieldMapper starts the read,
 * passing the eltator object to MostViewedEltatorMapper, which descends through the toplist and
 * primary mappers by indexing each class's FIELDS array. Data.marshaller writes the same tree back
 * out in reverse. The arguments recorded in Eltator.FIELDS repeat those in QUERY_DOCUMENT, so both
 * must change together.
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

data class MostViewedIdsQuery(
  val limit: Int
) : EltatorQuery<MostViewedIdsQuery.Data>() {
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Only the eltator field is read here. Because Data.eltator is nullable, a null eltator in the
   * response stays null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(
      eltator = reader.readObject<Eltator>(Data.FIELDS[0], MostViewedEltatorMapper)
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
      // valueMap and marshaller both expose only limit, and the two must stay in step when
      // variables change.
      val map = LinkedHashMap<String, Any>()
      map["limit"] = limit

      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("limit", limit)
      }
    }
  }

  /**
   * One entry of the toplist's primary list. __typename is declared required in FIELDS, while
   * productId is optional and so nullable here.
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
       * Unlike the tags query, params has no include entry, so no tag filter is described.
       * minProducts and maxProducts both bind limit, so limit = 5 sends 5 for both bounds.
       */
      val FIELDS = arrayOf(ResponseField.forString(
          "__typename",
          "__typename", null,
          false
      , null), ResponseField.forObject("toplist", "toplist", mapOf(
          Pair("hours","96"),
          Pair("sort","VIEWS"),
          Pair("params", mapOf(
              Pair("minProducts", mapOf(Pair("kind","Variable"), Pair("variableName","limit"))),
              Pair("maxProducts", mapOf(Pair("kind","Variable"), Pair("variableName","limit")))
          )
       )), true, null))
    }
  }

  data class Data(
    val eltator: Eltator?
  ) : Operation.Data {
    /**
     * Each nested level uses ?.let, so a null eltator, toplist or primary entry is written as a
     * null object rather than omitted.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], eltator?.let { eltator -> ResponseFieldMarshaller {
        it.writeString(Eltator.FIELDS[0], eltator.__typename)
        it.writeObject(Eltator.FIELDS[1], eltator.toplist?.let { list -> ResponseFieldMarshaller {
          it.writeString(Toplist.FIELDS[0], list.__typename)
          // When primary is null, items is null and nothing is iterated. A null list entry is
          // written as a null object at its position.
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
     * Minified once, when the companion object is initialized. \$limit stays a GraphQL variable
     * rather than a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MostViewedIds(\$limit: Int!) {\n" +
        "  eltator(preview: false, image: VERSION_7_200_200) {\n" +
        "    __typename\n" +
        "    toplist(hours: 96, sort: VIEWS, params: {minProducts: \$limit, maxProducts: \$limit}) {\n" +
        "      __typename\n" +
        "      primary {\n" +
        "        __typename\n" +
        "        productId\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_ID = "eabf43aca8c5aa3454a2a39c86a26b8cc6dc874c3227deaca238bc3b2cf76bb0"

    /**
     * name() returns the same operation name that the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MostViewedIds"
    }
  }
}
