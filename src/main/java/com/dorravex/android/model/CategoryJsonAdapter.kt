/*
 * Reads and writes Category as a JSON object through Moshi, passing strings, the optional image
 * and the tag list to adapters obtained from the Moshi instance. fromJson collects values by key
 * and tracks in a mask which optional keys appeared. It then calls a cached reflective constructor
 * that fills in defaults for the rest. Only id is mandatory, and its absence throws after the
 * whole object has been read. toJson emits all six keys in declaration order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.config.ImageConfig
import java.lang.reflect.Constructor

public class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * Filled lazily by fromJson and then reused; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "handle", "image", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableImageConfigAdapter: JsonAdapter<ImageConfig?> =
      moshi.adapter(ImageConfig::class.java, emptySet(), "image")

  /**
   * Built from a parameterized List<Tag> type so that Moshi resolves the element adapter for Tag.
   */
  private val listOfTagAdapter: JsonAdapter<List<Tag>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Tag::class.java), emptySet(), "tags")

  public override fun toString(): String = buildString(capacity = 30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  public override fun fromJson(reader: JsonReader): Category {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var handle: String? = null
    var image: ImageConfig? = null
    var tags: List<Tag>? = null
    // Bit n stands for constructor parameter n; id never clears bit 0 because it has no default
    // and is checked separately. Example: {"id":"a","tags":[]} clears only bit 5, giving
    // 0xffffffdf, so name, description and handle become empty strings and image becomes null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          handle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handle", "handle",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit null is allowed and clears bit 4, which here gives the same result as the
          // null default.
          image = nullableImageConfigAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // A null tags value throws rather than defaulting to an empty list.
          tags = listOfTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Category> =  this.constructorRef ?:
        Category::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, ImageConfig::class.java, List::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The missing-id check runs only after endObject, so a document that lacks id is fully
    // consumed before the call fails.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name,
        description,
        handle,
        image,
        tags,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("handle")
    stringAdapter.toJson(writer, value.handle)
    writer.name("image")
    nullableImageConfigAdapter.toJson(writer, value.image)
    writer.name("tags")
    listOfTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
