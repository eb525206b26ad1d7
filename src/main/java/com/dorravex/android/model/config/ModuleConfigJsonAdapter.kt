/*
 * Converts ModuleConfig to and from a JSON object through Moshi, handing each property to a
 * per-type adapter taken from the Moshi instance at construction. fromJson matches keys against a
 * fixed option list and records in a bit mask which properties appeared. It then builds the object
 * through ModuleConfig's synthetic defaults constructor, so absent properties take their declared
 * defaults. toJson writes all seven properties in a fixed order, and the reflective constructor is
 * looked up once and then cached.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ModuleConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleConfig>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("moduleType", "height",
      "heightMultiplier", "visibilityCondition", "requiresProductsInCategoryId", "attributes",
      "pageType")

  /**
   * A non-null String adapter, so moduleType may be absent but an explicit JSON null is rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "moduleType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "heightMultiplier")

  /**
   * Shared by visibilityCondition and requiresProductsInCategoryId, and both accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "visibilityCondition")

  private val attributesConfigAdapter: JsonAdapter<AttributesConfig> =
      moshi.adapter(AttributesConfig::class.java, emptySet(), "attributes")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pageType")

  /**
   * Filled on the first fromJson call; Volatile makes the cached constructor visible across
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ModuleConfig>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ModuleConfig").append(')') }

  public override fun fromJson(reader: JsonReader): ModuleConfig {
    var moduleType: String? = null
    var height: Int? = null
    var heightMultiplier: Double? = null
    var visibilityCondition: String? = null
    var requiresProductsInCategoryId: String? = null
    var attributes: AttributesConfig? = null
    var pageType: List<String>? = null
    // Starts with every bit set; bit n matches the nth constructor parameter, and a set bit tells
    // the constructor to use that parameter's default. Example: JSON holding only moduleType and
    // attributes clears bit 0 alone, so mask0 ends at 0xfffffffe and the remaining optional
    // parameters come from defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          moduleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleType",
              "moduleType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so null replaces the default instead of
          // falling back to it.
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          heightMultiplier = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          visibilityCondition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          requiresProductsInCategoryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // No mask bit is cleared here; whether attributes appeared is checked after the loop
          // instead.
          attributes = attributesConfigAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attributes", "attributes", reader)
        }
        6 -> {
          pageType = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor (may use DefaultConstructorMarker)
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ModuleConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        Double::class.javaObjectType, String::class.java, String::class.java,
        AttributesConfig::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
    // mask0 fills the Int parameter and the trailing null fills the marker parameter; a missing
    // attributes key throws before any object is built.
    return localConstructor.newInstance(
        moduleType,
        height,
        heightMultiplier,
        visibilityCondition,
        requiresProductsInCategoryId,
        attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        pageType,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe; otherwise each property is
   * written under its JSON name, with nulls passed to the nullable adapters.
   */
  public override fun toJson(writer: JsonWriter, value: ModuleConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("moduleType")
    stringAdapter.toJson(writer, value.moduleType)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("heightMultiplier")
    nullableDoubleAdapter.toJson(writer, value.heightMultiplier)
    writer.name("visibilityCondition")
    nullableStringAdapter.toJson(writer, value.visibilityCondition)
    writer.name("requiresProductsInCategoryId")
    nullableStringAdapter.toJson(writer, value.requiresProductsInCategoryId)
    writer.name("attributes")
    attributesConfigAdapter.toJson(writer, value.attributes)
    writer.name("pageType")
    nullableListOfStringAdapter.toJson(writer, value.pageType)
    writer.endObject()
  }
}
