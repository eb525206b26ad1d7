/*
 * Converts ProductVariationConfig to and from a JSON object with Moshi, handing each property to a
 * sub-adapter obtained once from the Moshi instance. fromJson gathers the fields it finds into
 * locals and clears one bit per field in a mask. It then calls the data class's defaults-aware
 * constructor through reflection, so every field absent from the JSON gets its declared default.
 * That constructor is looked up on the first read and cached in constructorRef. toJson writes the
 * twelve properties in declaration order.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Price
import java.lang.reflect.Constructor

class ProductVariationConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductVariationConfig>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay aligned with
   * the branch numbers in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("variationId", "variationName", "price", "prices",
      "originalPrice", "originalPrices", "option1", "option2", "option3", "imageId",
      "quantity", "metafields")

  /**
   * Shared by variationId, variationName and price; the trailing name is only used in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variationId")

  /**
   * Reused for both prices and originalPrices.
   */
  private val listOfPriceAdapter: JsonAdapter<List<Price>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Price::class.java), emptySet(),
      "prices")

  /**
   * Accepts JSON null, unlike stringAdapter, and is shared by originalPrice and imageId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "originalPrice")

  private val nullableOptionValueConfigAdapter: JsonAdapter<OptionValueConfig?> =
      moshi.adapter(OptionValueConfig::class.java, emptySet(), "option1")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val listOfMetafieldConfigAdapter: JsonAdapter<List<MetafieldConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MetafieldConfig::class.java),
      emptySet(), "metafields")

  /**
   * The capacity 44 equals the length of the result: 21 for "GeneratedJsonAdapter(", 22 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductVariationConfig").append(')')
  }

  /**
   * Volatile so a constructor found by one thread is seen by others; a thread that reads null just
   * repeats the lookup and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductVariationConfig>? = null

  /**
   * Unset locals stay null, and quantity stays 0, because the constructor ignores the value passed
   * for any field whose mask bit is still set.
   */
  override fun fromJson(reader: JsonReader): ProductVariationConfig {
    var localConstructorRef = constructorRef
    var variationId: String? = null
    var variationName: String? = null
    var price: String? = null
    var prices: List<Price?>? = null
    var originalPrice: String? = null
    var originalPrices: List<Price?>? = null
    var option1: OptionValueConfig? = null
    var option2: OptionValueConfig? = null
    var option3: OptionValueConfig? = null
    var imageId: String? = null
    var quantity: Int = 0
    var metafields: List<MetafieldConfig?>? = null
    reader.beginObject()
    // A cleared bit marks a field read from JSON; set bits make the constructor use its default.
    var mask = -1
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and that name and its value are skipped.
      when (reader.selectName(this.options)) {
        0 -> {
          variationId = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variationId", "variationId", reader)
          // -2 is every bit except bit 0. Field n clears bit n, so price at index 2 uses -5 and
          // metafields at index 11 uses -2049.
          mask = mask and -2
        }
        1 -> {
          variationName = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variationName", "variationName", reader)
          mask = mask and -3
        }
        2 -> {
          price = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("price", "price", reader)
          // A JSON null for a non-null field such as price throws rather than falling back to the
          // default.
          mask = mask and -5
        }
        3 -> {
          prices = this.listOfPriceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("prices", "prices", reader)
          mask = mask and -9
        }
        4 -> {
          // A JSON null here still clears the bit, so an explicit null is kept rather than
          // replaced by the default.
          originalPrice = this.nullableStringAdapter.fromJson(reader)
          mask = mask and -17
        }
        5 -> {
          originalPrices = this.listOfPriceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("originalPrices", "originalPrices", reader)
          mask = mask and -33
        }
        6 -> {
          option1 = this.nullableOptionValueConfigAdapter.fromJson(reader)
          mask = mask and -65
        }
        7 -> {
          option2 = this.nullableOptionValueConfigAdapter.fromJson(reader)
          mask = mask and -129
        }
        8 -> {
          option3 = this.nullableOptionValueConfigAdapter.fromJson(reader)
          mask = mask and -257
        }
        9 -> {
          imageId = this.nullableStringAdapter.fromJson(reader)
          mask = mask and -513
        }
        10 -> {
          quantity = this.intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quantity", "quantity", reader)
          mask = mask and -1025
        }
        11 -> {
          metafields = this.listOfMetafieldConfigAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("metafields", "metafields", reader)
          mask = mask and -2049
        }
      -1 -> reader.skipName().also { reader.skipValue() }
      }
    }
    reader.endObject()
    // The lookup matches the constructor Kotlin generates for default arguments: the twelve
    // property types, an int mask and a DefaultConstructorMarker.
    if (localConstructorRef == null) {
      localConstructorRef = ProductVariationConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          List::class.java, OptionValueConfig::class.java, OptionValueConfig::class.java,
          OptionValueConfig::class.java, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructorRef
    }
    // The trailing null fills the marker parameter; set bits in mask make the constructor
    // substitute each property's default.
    return localConstructorRef.newInstance(variationId, variationName, price, prices,
        originalPrice, originalPrices, option1, option2, option3, imageId, quantity, metafields,
        mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ProductVariationConfig?) {
    // This adapter handles only non-null values; nullSafe() is needed to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is named even when its value is null; the JsonWriter's null setting decides
    // whether such pairs appear in the output.
    writer.beginObject()
    writer.name("variationId")
    this.stringAdapter.toJson(writer, value.variationId)
    writer.name("variationName")
    this.stringAdapter.toJson(writer, value.variationName)
    writer.name("price")
    this.stringAdapter.toJson(writer, value.price)
    writer.name("prices")
    this.listOfPriceAdapter.toJson(writer, value.prices)
    writer.name("originalPrice")
    this.nullableStringAdapter.toJson(writer, value.originalPrice)
    writer.name("originalPrices")
    this.listOfPriceAdapter.toJson(writer, value.originalPrices)
    writer.name("option1")
    this.nullableOptionValueConfigAdapter.toJson(writer, value.option1)
    writer.name("option2")
    this.nullableOptionValueConfigAdapter.toJson(writer, value.option2)
    writer.name("option3")
    this.nullableOptionValueConfigAdapter.toJson(writer, value.option3)
    writer.name("imageId")
    this.nullableStringAdapter.toJson(writer, value.imageId)
    writer.name("quantity")
    this.intAdapter.toJson(writer, value.quantity)
    writer.name("metafields")
    this.listOfMetafieldConfigAdapter.toJson(writer, value.metafields)
    writer.endObject()
  }
}
