/*
 * Converts BusinessRegistration objects to and from JSON objects with seven known keys through
 * Moshi. fromJson accepts the keys in any order, passes each value to a shared String adapter or a
 * nullable Double adapter, and records in a bit mask which keys it saw. It then builds the object
 * through a constructor found by reflection that takes that mask, and caches that constructor
 * across calls. toJson writes every property back in a fixed order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BusinessRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessRegistration>() {
  /**
   * Filled on the first fromJson call and volatile so other threads see the stored constructor;
   * concurrent first calls may each do the lookup and store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<BusinessRegistration>? = null

  /**
   * Key order defines the indexes selectName returns in fromJson, so reordering these entries
   * means renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "businessName",
    "businessPhoneNumber",
    "branchLocationLatitude",
    "branchLocationLongitude",
    "businessType",
    "tradeLicense",
    "vatNumber",
  )

  /**
   * One String adapter serves all five text fields, while latitude and longitude share the Double
   * adapter, which admits null.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "businessName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "branchLocationLatitude")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("BusinessRegistration").append(')')
  }

  override fun fromJson(reader: JsonReader): BusinessRegistration {
    var businessName: String? = null
    var businessPhoneNumber: String? = null
    var branchLocationLatitude: Double? = null
    var branchLocationLongitude: Double? = null
    var businessType: String? = null
    var tradeLicense: String? = null
    var vatNumber: String? = null
    // Every bit starts set, a key read from JSON clears its bit, and each bit still set tells the
    // constructor to use that parameter's default; with only businessName and vatNumber present,
    // bits 0 and 6 are cleared, leaving 0xffffffbe.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a text field throws here instead of falling back to a
          // default, and a repeated key overwrites the earlier value.
          businessName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("businessName", "businessName", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          businessPhoneNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("businessPhoneNumber", "businessPhoneNumber", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null is accepted and still clears the bit, so null is passed rather than the
          // parameter's default.
          branchLocationLatitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          branchLocationLongitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          businessType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("businessType", "businessType", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          tradeLicense = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tradeLicense", "tradeLicense", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          vatNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vatNumber", "vatNumber", reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()

    var ctor = constructorRef
    if (ctor == null) {
      @Suppress("UNCHECKED_CAST")
      ctor = BusinessRegistration::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Double::class.javaObjectType,
        Double::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      )
      constructorRef = ctor
    }

    // The trailing null fills the marker parameter, and the argument order must match the
    // parameter types listed in the lookup above.
    @Suppress("UNCHECKED_CAST")
    return ctor.newInstance(
      businessName,
      businessPhoneNumber,
      branchLocationLatitude,
      branchLocationLongitude,
      businessType,
      tradeLicense,
      vatNumber,
      mask,
      null,
    ) as BusinessRegistration
  }

  override fun toJson(writer: JsonWriter, value: BusinessRegistration?) {
    if (value == null) {
      throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("businessName")
    stringAdapter.toJson(writer, value.businessName)
    writer.name("businessPhoneNumber")
    stringAdapter.toJson(writer, value.businessPhoneNumber)
    writer.name("branchLocationLatitude")
    // A null coordinate goes through the writer's null handling, so whether the key appears
    // depends on its serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value.branchLocationLatitude)
    writer.name("branchLocationLongitude")
    nullableDoubleAdapter.toJson(writer, value.branchLocationLongitude)
    writer.name("businessType")
    stringAdapter.toJson(writer, value.businessType)
    writer.name("tradeLicense")
    stringAdapter.toJson(writer, value.tradeLicense)
    writer.name("vatNumber")
    stringAdapter.toJson(writer, value.vatNumber)
    writer.endObject()
  }
}
