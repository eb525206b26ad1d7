/*
 * Supplies the ids, limit and tags variables of a RelatedProductIdsWithTagsQuery in two forms:
 * valueMap() gives a name-to-value map, and marshaller() writes them through Apollo's
 * InputFieldWriter. Both read the query's properties each time they are called, and both use the
 * same three names.
 */
package app.eltator

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import java.io.IOException

class TaggedQueryVariables(val variables: RelatedProductIdsWithTagsQuery) : Operation.Variables() {

  override fun valueMap(): Map<String, Any> {
    val result = mutableMapOf<String, Any>()
    result.run {
      put("ids",variables.productIds)
      put("limit",variables.limit)
      put("tags",variables.tags)
    }
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        with(writer) {
          // Each list is written element by element in its own order, so ids [a, b] becomes the
          // string a, then b.
          writeList("ids") { listItemWriter ->
            variables.productIds.forEach {
              listItemWriter.writeString(it)
            }
          }
          writeInt("limit", variables.limit)
          writeList("tags") { listItemWriter ->
            variables.tags.forEach {
              listItemWriter.writeString(it)
            }
          }
        }
      }
    }
  }
}
