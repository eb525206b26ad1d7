/*
 * Describes the MostBoughtIds GraphQL operation for an Apollo client: the query text, its single
 * `limit` variable, and the typed Data, Eltator, Toplist and Primary tree that a response is read
 * into. To read a response, Apollo calls responseFieldMapper(). Its mapper hands `eltator` to
 * EltatorDecoder, which passes `toplist` to ToplistDecoder, which sends each `primary` item
 * through PrimaryReader to PrimaryDecoder. Data.marshaller() walks the same tree the other way.
 * The decoders and the marshaller both pick fields by position in each FIELDS array, so FIELDS[0]
 * is __typename in every nested class.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import java.io.IOException

/**
 * Only `limit` is a constructor property, so equals, hashCode and copy depend on it alone, and two
 * queries with the same limit compare equal.
 */
data class MostBoughtIdsQuery(val limit: Int) :
    EltatorQuery<MostBoughtIdsQuery.Data>() {
  /**
   * This is a fixed identifier that is not computed from QUERY_DOCUMENT here, so editing the query
   * text leaves it unchanged.
   */
  override fun operationId(): String {
    return "e9e0e8f09f2724def0b3dd268a61550fc32dde7b7a0091d20c2df8fe010e72c9"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * There is no wrapper type, so the parsed data is returned as is, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Throws(IOException::class)
  override fun composeRequestBody(pretty: Boolean, includeDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Apollo builds the body from this operation's name, id and variables; includeDocument decides
    // whether the query text is added.
    return OperationRequestBodyComposer.compose(this,
        pretty, includeDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result.put("limit", limit)
      return result
    }
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          writer.writeInt("limit", limit)
        }
      }
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // A new mapper is returned on each call; it holds no state.
    return MostBoughtIdsDataMapper()
  }


  data class Data(val eltator: Eltator?) : Operation.Data {
    /**
     * Fields are written in FIELDS order, at the same positions the decoders read. A null eltator,
     * toplist or list item is written as a null object, and the `items?.` guard skips a null
     * primary list.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], eltator?.let { eltator -> ResponseFieldMarshaller {
        it.writeString(Eltator.FIELDS[0], eltator.typename)
        it.writeObject(Eltator.FIELDS[1], eltator.toplist?.let { list -> ResponseFieldMarshaller {
          it.writeString(Toplist.FIELDS[0], list.typename)
          it.writeList(Toplist.FIELDS[1], list.primary) { items, listWriter ->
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
       * These arguments mirror eltator(preview: false, image: VERSION_7_200_200) in QUERY_DOCUMENT,
       * so change both together.
       */
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("eltator", "eltator",
          mapOf("preview" to "false", "image" to "VERSION_7_200_200"), true, null))
    }
  }

  /**
   * typename is non-null because EltatorDecoder requires __typename, while toplist stays null when
   * the response has none.
   */
  data class Eltator(val typename: String, val toplist: Toplist?) {
    override fun toString(): String = "Eltator(__typename=$typename, toplist=$toplist)"

    companion object {
      /**
       * The toplist arguments hold the literal hours and sort, plus params whose minProducts and
       * maxProducts are both `kind: Variable, variableName: limit` maps. That is Apollo's form for
       * a variable reference, so both take the same `limit`: limit = 10 gives minProducts 10 and
       * maxProducts 10. These must stay in line with toplist(...) in QUERY_DOCUMENT.
       */
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forObject("toplist",
          "toplist",
          mutableMapOf<String, Any>()
            .apply{put("hours","96")
            put("sort","BUYS")
            put("params",mutableMapOf<String, Any>().apply {put("minProducts",mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "limit")
            } as Map<String, Any>)
            put("maxProducts",mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "limit")
            } as Map<String, Any>)
            } as Map<String, Any>)} as Map<String, Any>?, true, null))
    }
  }

  /**
   * Both the list and its items are nullable, so a missing primary list and null entries inside it
   * both come through decoding.
   */
  data class Toplist(val typename: String, val primary: List<Primary?>?) {
    override fun toString(): String = "Toplist(__typename=$typename, primary=$primary)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forList("primary", "primary", null, true, null))
    }
  }

  /**
   * Only __typename is required here, and a missing productId stays null.
   */
  data class Primary(val typename: String, val productId: String?) {
    override fun toString(): String = "Primary(__typename=$typename, productId=$productId)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("productId", "productId", null,
          true, null))
    }
  }

  /**
   * Only the eltator field is read. EltatorDecoder runs only when that field is non-null, and
   * otherwise eltator is null.
   */
  class MostBoughtIdsDataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data(
          eltator = responseReader.readObject(Data.FIELDS[0], EltatorDecoder)
      )
    }
  }

  companion object {
    /**
     * This must match the name after `query` in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MostBoughtIds"
    }

    /**
     * The query is minified once, when the companion is first used. `\$limit` stops Kotlin string
     * templating so that the GraphQL variable `$limit` stays in the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MostBoughtIds(\$limit: Int!) {\n" +
        "  eltator(preview: false, image: VERSION_7_200_200) {\n" +
        "    __typename\n" +
        "    toplist(hours: 96, sort: BUYS, params: {minProducts: \$limit, maxProducts: \$limit}) {\n" +
        "      __typename\n" +
        "      primary {\n" +
        "        __typename\n" +
        "        productId\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")
  }
}
