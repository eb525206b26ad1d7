/*
 * Converts JSON objects to ShoppableInstagramPost and back. fromJson reads keys in any order and
 * records in a bit mask which ones appeared. It then passes the values and the mask to the class's
 * synthetic defaults constructor, so absent keys take their declared defaults. toJson writes all
 * six keys in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppableInstagramPostJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppableInstagramPost>() {
  /**
   * The position of each key here is the index selectName returns, and it must match the when
   * branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "imageUrl", "instagramUsername", "postedAt",
      "title", "instagramLink")

  private val listOfShoppableInstagramPostLinkAdapter: JsonAdapter<List<ShoppableInstagramPostLink>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, ShoppableInstagramPostLink::class.java),
      emptySet(), "links")

  /**
   * One adapter serves all five string fields; the "imageUrl" label only names the field in lookup
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * Filled on the first fromJson call and reused afterwards; volatile makes that write visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ShoppableInstagramPost>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ShoppableInstagramPost").append(')')
  }


  override fun fromJson(reader: JsonReader): ShoppableInstagramPost? {
    var links: List<ShoppableInstagramPostLink>? = null
    var imageUrl: String? = null
    var instagramUsername: String? = null
    var postedAt: String? = null
    var title: String? = null
    var instagramLink: String? = null
    // Every bit starts set, meaning "use the default", and each known key clears its own bit. For
    // example, JSON with only "title" leaves mask0 = 0xffffffef, so title gets the parsed value
    // and the other five fields take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws because links is non-null. An absent key leaves links null with
        // bit 0 still set, so the constructor substitutes emptyList().
        0 -> {
          // links
          links = listOfShoppableInstagramPostLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null still clears bit 1, so imageUrl becomes null rather than the ""
        // default.
        1 -> {
          // imageUrl
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // instagramUsername
          instagramUsername = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // postedAt
          postedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // instagramLink
          instagramLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ShoppableInstagramPost> =
        this.constructorRef ?:
            ShoppableInstagramPost::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The argument order must match the parameter list looked up above: six fields, then the mask,
    // then a null marker. Adding a property means updating both lists and the mask bits.
    return localConstructor.newInstance(
        links,
        imageUrl,
        instagramUsername,
        postedAt,
        title,
        instagramLink,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShoppableInstagramPost?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("links")
    listOfShoppableInstagramPostLinkAdapter.toJson(writer, value.links)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("instagramUsername")
    nullableStringAdapter.toJson(writer, value.instagramUsername)
    writer.name("postedAt")
    nullableStringAdapter.toJson(writer, value.postedAt)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("instagramLink")
    nullableStringAdapter.toJson(writer, value.instagramLink)
    writer.endObject()
  }
}
