/*
 * Converts `BlogPost` to and from JSON with Moshi. Reading walks the object's keys, matches each
 * against a fixed name list, decodes strings through one shared String adapter and the image
 * through an `ImageConfig` adapter, and records in a bit mask which defaulted properties were
 * present. The instance is then built through Kotlin's defaults-aware constructor, which is found
 * once by reflection and cached, so absent keys take the data class defaults. Writing emits every
 * property in declaration order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.config.ImageConfig
import java.lang.reflect.Constructor

class BlogPostJsonAdapter(moshi: Moshi) : JsonAdapter<BlogPost>() {
  /**
   * The key order here fixes the indices that `selectName` returns; reordering it without the
   * `when` branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "title",
      "image", "url", "body", "bodyHtml", "bodyMarkdown")

  /**
   * One String adapter is shared by all seven string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imageConfigAdapter: JsonAdapter<ImageConfig> = moshi.adapter(ImageConfig::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<BlogPost>? = null

  override fun toString(): String {
    val builder = StringBuilder(30)
    builder.append("GeneratedJsonAdapter(").append("BlogPost").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): BlogPost {
    var id: String? = null
    var createdAt: String? = null
    var title: String? = null
    var image: ImageConfig? = null
    var url: String? = null
    var body: String? = null
    var bodyHtml: String? = null
    var bodyMarkdown: String? = null
    // -1 sets every bit, so every defaulted parameter starts as absent, and each present key at
    // index i clears bit i. Reading only `id` and `title` leaves 0xfffffffb, so `createdAt` and
    // the later fields take their defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        // A JSON null here throws instead of falling back to a default; only a missing key gets
        // the default.
        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
      1 -> {
        createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        mask = mask and 0xfffffffd.toInt()
      }
      2 -> {
        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        mask = mask and 0xfffffffb.toInt()
      }
      3 -> {
        image = imageConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        mask = mask and 0xfffffff7.toInt()
      }
      4 -> {
        url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        mask = mask and 0xffffffef.toInt()
      }
      5 -> {
        body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        mask = mask and 0xffffffdf.toInt()
      }
      6 -> {
        bodyHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyHtml",
            "bodyHtml", reader)
        mask = mask and 0xffffffbf.toInt()
      }
      7 -> {
        bodyMarkdown = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyMarkdown",
            "bodyMarkdown", reader)
        mask = mask and 0xffffff7f.toInt()
      }
    }
    reader.endObject()
    // Always construct through the synthetic defaults constructor; the mask marks absent fields
    val localConstructor: Constructor<BlogPost> = this.constructorRef ?:
        BlogPost::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, ImageConfig::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // `id` has no default, so a missing key throws. The other arguments may still be null, and the
    // constructor substitutes defaults wherever their mask bit is set. The trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      createdAt,
      title,
      image,
      url,
      body,
      bodyHtml,
      bodyMarkdown,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: BlogPost?) {
    // Null input is rejected outright; callers needing null output must wrap the adapter with
    // `nullSafe()`.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are always written, including empty defaults, so the output never omits a
    // property.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("image")
    imageConfigAdapter.toJson(writer, value.image)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("bodyHtml")
    stringAdapter.toJson(writer, value.bodyHtml)
    writer.name("bodyMarkdown")
    stringAdapter.toJson(writer, value.bodyMarkdown)
    writer.endObject()
  }
}
