package app.eltator

import java.io.IOException

data class MostBoughtIdsQuery(val limit: Int) :
    s7.m<MostBoughtIdsQuery.Data, MostBoughtIdsQuery.Data?, s7.k_2.b> {
  override fun c(): String {
    return "e9e0e8f09f2724def0b3dd268a61550fc32dde7b7a0091d20c2df8fe010e72c9"
  }

  override fun b(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data is passed through unchanged, so a null response body stays null.
   */
  override fun f(data: Data?): Data? {
    return data
  }

  @Throws(IOException::class)
  override fun d(pretty: Boolean, includeDocument: Boolean, scalarTypeAdapters: s7.q_2): sy.h_2 {
    return je.a_2.u(this, scalarTypeAdapters,
        pretty, includeDocument)
  }

  override fun name(): s7.l_2 {
    return OPERATION_NAME
  }

  /**
   * Built from limit on each instance. The field is transient, so serializing the query leaves it
   * out.
   */
  @Transient
  val variables: s7.k_2.b = object : s7.k_2.b() {
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // This key must match the $limit variable in QUERY_DOCUMENT.
      result.put("limit", limit)
      return result
    }
    override fun b(): u7.e_2 {
      return object : u7.e_2 {
        @Throws(IOException::class)
        override fun a(writer: u7.f_2) {
          writer.b(limit)
        }
      }
    }
  }

  override fun e(): s7.k_2.b {
    return variables
  }

  override fun a(): u7.k_2<Data> {
    return MostBoughtIdsDataMapper()
  }


  data class Data(val eltator: Eltator?) : s7.k_2.a_2 {
    companion object {
      /**
       * These arguments mirror eltator(preview: false, image: VERSION_7_200_200) in QUERY_DOCUMENT,
       * so change both together.
       */
      val FIELDS: Array<s7.o_2> = arrayOf(s7.o_2.b.b("eltator", "eltator",
          mapOf("preview" to "false", "image" to "VERSION_7_200_200")))
    }
  }

  data class Eltator(val typename: String, val toplist: Toplist?) {
    override fun toString(): String = "Eltator(__typename=$typename, toplist=$toplist)"

    companion object {
      val FIELDS: Array<s7.o_2> = arrayOf(s7.o_2.b.c("__typename", "__typename",
          false), s7.o_2.b.b("toplist",
          "toplist",
          mutableMapOf<String, Any>()
            .apply{put("hours","96")
            put("sort","BUYS")
            // minProducts and maxProducts both take the same limit variable. For example, limit 10
            // asks for a toplist of exactly 10 products.
            put("params",mutableMapOf<String, Any>().apply {put("minProducts",mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "limit")
            } as Map<String, Any>)
            put("maxProducts",mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "limit")
            } as Map<String, Any>)
            } as Map<String, Any>)} as Map<String, Any>?))
    }
  }

  data class Toplist(val typename: String, val primary: List<Primary?>?) {
    override fun toString(): String = "Toplist(__typename=$typename, primary=$primary)"

    companion object {
      val FIELDS: Array<s7.o_2> = arrayOf(s7.o_2.b.c("__typename", "__typename",
          false), s7.o_2.b.a())
    }
  }

  data class Primary(val typename: String, val productId: String?) {
    override fun toString(): String = "Primary(__typename=$typename, productId=$productId)"

    companion object {
      val FIELDS: Array<s7.o_2> = arrayOf(s7.o_2.b.c("__typename",
          "__typename", false), s7.o_2.b.c("productId", "productId",
          true))
    }
  }

  class MostBoughtIdsDataMapper : u7.k_2<Data> {
    override fun a(responseReader: i8.a_2): Data {
      // Decoders index FIELDS by position, so each array's order must follow the fields in
      // QUERY_DOCUMENT.
      return Data(
          eltator = responseReader.b(Data.FIELDS[0], EltatorDecoder)
      )
    }
  }

  companion object {
    val OPERATION_NAME: s7.l_2 = object : s7.l_2 {
      override fun name(): String = "MostBoughtIds"
    }

    val QUERY_DOCUMENT: String = ck.a_2.J("query MostBoughtIds(\$limit: Int!) {\n" +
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
