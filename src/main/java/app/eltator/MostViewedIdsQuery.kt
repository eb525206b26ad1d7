package app.eltator

import java.io.IOException
import kotlin.jvm.Transient
import s7.k_2
import s7.l_2
import s7.m
import s7.o_2

/**
 * Most-viewed product ids. Unlike the tag query, it has no tag filter and sorts by VIEWS.
 */
data class MostViewedIdsQuery(
  val limit: Int
) : m<MostViewedIdsQuery.Data, MostViewedIdsQuery.Data, k_2.b> {
  override fun c(): String = OPERATION_ID

  override fun name(): l_2 = OPERATION_NAME

  override fun b(): String = QUERY_DOCUMENT

  override fun e(): k_2.b = variables

  override fun a(): u7.k_2<Data> = object : u7.k_2<Data> {
    override fun a(reader: i8.a_2): Data = Data(
      eltator = reader.b<Eltator>(Data.FIELDS[0], MostViewedEltatorMapper)
    )
  }

  /**
   * Unchecked cast: any other k_2.a_2 implementation throws ClassCastException.
   */
  override fun f(data: k_2.a_2): Data = data as Data

  @Throws(IOException::class)
  override fun d(
    withDataFields: Boolean,
    withFragmentDataFields: Boolean,
    scalarTypeAdapters: s7.q_2
  ): sy.h_2 = je.a_2.u(this, scalarTypeAdapters, withDataFields, withFragmentDataFields)

  /**
   * Transient, so Java serialization of the query skips this object.
   */
  @Transient
  val variables: k_2.b = object : k_2.b {
    override fun c(): MutableMap<String, Any> {
      // Key matches $limit in QUERY_DOCUMENT.
      val map = LinkedHashMap<String, Any>()
      map["limit"] = limit

      return map
    }

    override fun b(): u7.e_2 {
      return u7.e_2 { writer ->
        writer.b(limit)
      }
    }
  }

  data class Primary(
    val __typename: String,
    val productId: String?
  ) {
    companion object {
      /**
       * The mapper reads index 0 as __typename and index 1 as productId. The flag is true only for
       * the nullable field.
       */
      val FIELDS = arrayOf(o_2.b.c(
          "__typename",
          "__typename",
          false
      ), o_2.b.c(
          "productId",
          "productId",
          true
      ))
    }
  }

  data class Toplist(
    val __typename: String,
    val primary: List<Primary?>?
  ) {
    companion object {
      val FIELDS = arrayOf(o_2.b.c(
          "__typename",
          "__typename",
          false
      ), o_2.b.a())
    }
  }

  data class Eltator(
    val __typename: String,
    val toplist: Toplist?
  ) {
    companion object {
      /**
       * Mirrors the toplist arguments in QUERY_DOCUMENT; change both together. minProducts and
       * maxProducts share $limit, so limit 5 sets both to 5.
       */
      val FIELDS = arrayOf(o_2.b.c(
          "__typename",
          "__typename",
          false
      ), o_2.b.b("toplist", "toplist", mapOf(
          Pair("hours","96"),
          Pair("sort","VIEWS"),
          Pair("params", mapOf(
              Pair("minProducts", mapOf(Pair("kind","Variable"), Pair("variableName","limit"))),
              Pair("maxProducts", mapOf(Pair("kind","Variable"), Pair("variableName","limit")))
          )
       ))))
    }
  }

  data class Data(
    val eltator: Eltator?
  ) : k_2.a_2 {
    companion object {
      val FIELDS = arrayOf(o_2.b.b("eltator", "eltator", mapOf(
          Pair("preview","false"),
          Pair("image","VERSION_7_200_200")
      )))
    }
  }

  companion object {
    /**
     * Int! matches the non-null Kotlin type of limit.
     */
    val QUERY_DOCUMENT: String = ck.a_2.J("query MostViewedIds(\$limit: Int!) {\n" +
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

    val OPERATION_NAME: l_2 = object : l_2 {
      override fun name(): String = "MostViewedIds"
    }
  }
}
