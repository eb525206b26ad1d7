package app.eltator

import java.io.IOException

class TaggedQueryVariables(val variables: RelatedProductIdsWithTagsQuery) : s7.k_2.b() {

  /**
   * These keys are the query's variable names. The writer below sends the same three values, so
   * both must change together.
   */
  override fun c(): Map<String, Any> {
    val result = mutableMapOf<String, Any>()
    result.run {
      put("ids",variables.productIds)
      put("limit",variables.limit)
      put("tags",variables.tags)
    }
    return result
  }

  override fun b(): u7.e_2 {
    return object : u7.e_2 {
      @Throws(IOException::class)
      override fun a(writer: u7.f_2) {
        with(writer) {
          a("ids") { listItemWriter ->
            variables.productIds.forEach {
              listItemWriter.a(it)
            }
          }
          // Unlike ids and tags, limit is written through b with no name argument.
          b(variables.limit)
          a("tags") { listItemWriter ->
            variables.tags.forEach {
              listItemWriter.a(it)
            }
          }
        }
      }
    }
  }
}
