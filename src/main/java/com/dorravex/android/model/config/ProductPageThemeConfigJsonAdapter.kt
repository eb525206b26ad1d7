/*
 * Converts ProductPageThemeConfig to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name table and decodes the value with one of four shared nullable adapters, for
 * ColorConfig, Int, Boolean and String. A bit mask records which keys appeared, and the config is
 * then built through Kotlin's default-arguments constructor, which is found by reflection and
 * cached. Writing emits all eighteen properties in declaration order with the same adapters.
 * Unknown keys are skipped when reading, and a null config is refused when writing.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPageThemeConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductPageThemeConfig>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it. For example, index 6 is addToBasketButtonFontType, so inserting a
     * name shifts every later branch and mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addToBasketButtonBorderColor", "addToBasketButtonBorderWidth", "addToBasketButtonCapitalized", "addToBasketButtonColor", "addToBasketButtonCornerRadius", "addToBasketButtonFontSize", "addToBasketButtonFontType", "addToBasketButtonTitleColor", "addToBasketButtonButtonFontType", "buyNowButtonBorderColor", "buyNowButtonBorderWidth", "buyNowButtonCapitalized", "buyNowButtonColor", "buyNowButtonCornerRadius", "buyNowButtonFontSize", "buyNowButtonFontType", "buyNowButtonTitleColor", "buyNowButtonButtonFontType")

    /**
     * One adapter serves all six ColorConfig properties. The property name passed only appears in
     * Moshi's error when no adapter can be found, so the other color properties reuse this adapter
     * unchanged.
     */
    private val nullableColorConfigAdapter: JsonAdapter<ColorConfig?> =
        moshi.adapter<ColorConfig?>(
            ColorConfig::class.java,
            emptySet(),
            "addToBasketButtonBorderColor"
        )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null decodes to null
     * instead of failing as the primitive int adapter would. The six Int properties share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "addToBasketButtonBorderWidth"
        )

    /**
     * Also boxed, so that both capitalization flags accept a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "addToBasketButtonCapitalized"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "addToBasketButtonFontType"
        )

    @Volatile
    private var constructorRef: Constructor<ProductPageThemeConfig>? = null

    /**
     * Each local starts at null, which matches the class defaults, so an absent key and an
     * explicit JSON null both end up as null.
     */
    override fun fromJson(reader: JsonReader): ProductPageThemeConfig {
        var addToBasketButtonBorderColor: ColorConfig? = null
        var addToBasketButtonBorderWidth: Int? = null
        var addToBasketButtonCapitalized: Boolean? = null
        var addToBasketButtonColor: ColorConfig? = null
        var addToBasketButtonCornerRadius: Int? = null
        var addToBasketButtonFontSize: Int? = null
        var addToBasketButtonFontType: String? = null
        var addToBasketButtonTitleColor: ColorConfig? = null
        var addToBasketButtonButtonFontType: String? = null
        var buyNowButtonBorderColor: ColorConfig? = null
        var buyNowButtonBorderWidth: Int? = null
        var buyNowButtonCapitalized: Boolean? = null
        var buyNowButtonColor: ColorConfig? = null
        var buyNowButtonCornerRadius: Int? = null
        var buyNowButtonFontSize: Int? = null
        var buyNowButtonFontType: String? = null
        var buyNowButtonTitleColor: ColorConfig? = null
        var buyNowButtonButtonFontType: String? = null
        // Bit i of mask0 stays set while property i has not been read, and a set bit tells the
        // defaults constructor to apply that parameter's default. Starting at -1 sets all 32 bits,
        // of which only the low 18 are used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addToBasketButtonBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    // Clears bit 0 only, because 0xfffffffe is the complement of 1 shl 0. A key
                    // read with an explicit JSON null still clears its bit, so the null is passed
                    // as given.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    addToBasketButtonBorderWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    addToBasketButtonCapitalized = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    addToBasketButtonColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    addToBasketButtonCornerRadius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    addToBasketButtonFontSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    addToBasketButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    addToBasketButtonTitleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    addToBasketButtonButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    buyNowButtonBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    buyNowButtonBorderWidth = nullableIntAdapter.fromJson(reader)
                    // Index 10 clears bit 10, because 0xfffffbff is the complement of 1024, which
                    // is 1 shl 10.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    buyNowButtonCapitalized = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    buyNowButtonColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    buyNowButtonCornerRadius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    buyNowButtonFontSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    buyNowButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    buyNowButtonTitleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    buyNowButtonButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, including nested objects or
                    // arrays, so an unrecognized key never stops parsing.
                    reader.skipValue()
                }
            }
        }
        // This fails if the object is not closed properly, and the instance is built only after it
        // returns. The lookup that follows asks for the eighteen property types, then an int mask
        // and DefaultConstructorMarker, which is the shape Kotlin gives a constructor with default
        // arguments. The result is cached in constructorRef, so reflection runs only on the first
        // call.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor (for Kotlin default values)
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?:
            ProductPageThemeConfig::class.java.getDeclaredConstructor(
                ColorConfig::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                ColorConfig::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                String::class.java,
                ColorConfig::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                ColorConfig::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
        // The arguments follow the constructor's parameter order: the eighteen values, then mask0,
        // then null for the marker. For example, JSON containing only buyNowButtonColor leaves
        // every low bit except bit 12 set. The other seventeen parameters then take their null
        // defaults, and buyNowButtonColor gets the decoded value.
        return localConstructor.newInstance(
            addToBasketButtonBorderColor, addToBasketButtonBorderWidth,
            addToBasketButtonCapitalized, addToBasketButtonColor,
            addToBasketButtonCornerRadius, addToBasketButtonFontSize,
            addToBasketButtonFontType, addToBasketButtonTitleColor,
            addToBasketButtonButtonFontType, buyNowButtonBorderColor,
            buyNowButtonBorderWidth, buyNowButtonCapitalized,
            buyNowButtonColor, buyNowButtonCornerRadius, buyNowButtonFontSize,
            buyNowButtonFontType, buyNowButtonTitleColor,
            buyNowButtonButtonFontType, mask0, /*DefaultConstructorMarker*/ null
        )
    }

    /**
     * Writes each property name in a fixed order. For a null property the nullable adapter writes
     * a JSON null, and the writer drops that null together with its name unless serializeNulls is
     * enabled.
     */
    override fun toJson(writer: JsonWriter, value: ProductPageThemeConfig?) {
        // This adapter never writes a null config itself. The check turns a null config into an
        // immediate NullPointerException before any output is written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addToBasketButtonBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.addToBasketButtonBorderColor)
        writer.name("addToBasketButtonBorderWidth")
        nullableIntAdapter.toJson(writer, value.addToBasketButtonBorderWidth)
        writer.name("addToBasketButtonCapitalized")
        nullableBooleanAdapter.toJson(writer, value.addToBasketButtonCapitalized)
        writer.name("addToBasketButtonColor")
        nullableColorConfigAdapter.toJson(writer, value.addToBasketButtonColor)
        writer.name("addToBasketButtonCornerRadius")
        nullableIntAdapter.toJson(writer, value.addToBasketButtonCornerRadius)
        writer.name("addToBasketButtonFontSize")
        nullableIntAdapter.toJson(writer, value.addToBasketButtonFontSize)
        writer.name("addToBasketButtonFontType")
        nullableStringAdapter.toJson(writer, value.addToBasketButtonFontType)
        writer.name("addToBasketButtonTitleColor")
        nullableColorConfigAdapter.toJson(writer, value.addToBasketButtonTitleColor)
        writer.name("addToBasketButtonButtonFontType")
        nullableStringAdapter.toJson(writer, value.addToBasketButtonButtonFontType)
        writer.name("buyNowButtonBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.buyNowButtonBorderColor)
        writer.name("buyNowButtonBorderWidth")
        nullableIntAdapter.toJson(writer, value.buyNowButtonBorderWidth)
        writer.name("buyNowButtonCapitalized")
        nullableBooleanAdapter.toJson(writer, value.buyNowButtonCapitalized)
        writer.name("buyNowButtonColor")
        nullableColorConfigAdapter.toJson(writer, value.buyNowButtonColor)
        writer.name("buyNowButtonCornerRadius")
        nullableIntAdapter.toJson(writer, value.buyNowButtonCornerRadius)
        writer.name("buyNowButtonFontSize")
        nullableIntAdapter.toJson(writer, value.buyNowButtonFontSize)
        writer.name("buyNowButtonFontType")
        nullableStringAdapter.toJson(writer, value.buyNowButtonFontType)
        writer.name("buyNowButtonTitleColor")
        nullableColorConfigAdapter.toJson(writer, value.buyNowButtonTitleColor)
        writer.name("buyNowButtonButtonFontType")
        // The key buyNowButtonButtonFontType is separate from buyNowButtonFontType, which is
        // written above, so both values survive a round trip.
        nullableStringAdapter.toJson(writer, value.buyNowButtonButtonFontType)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the 21 + 22 + 1 characters appended below, so the builder never
     * grows.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ProductPageThemeConfig")
        append(')')
    }
}
