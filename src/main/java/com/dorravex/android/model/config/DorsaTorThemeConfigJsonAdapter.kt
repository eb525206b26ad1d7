/*
 * Converts between JSON objects and DorsaTorThemeConfig instances with Moshi. Decoding reads each
 * recognised key through one of five shared per-type adapters into a local variable and clears
 * that key's bit in one of two int masks. It then calls, through a cached reflective handle, the
 * DorsaTorThemeConfig constructor that takes those masks, so every key left unread falls back to
 * the class's default. Encoding walks the properties in the same order as the key table and writes
 * each one under its name. The key table, the branch numbers in fromJson, the mask bits and the
 * constructor's parameter order must all stay aligned.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DorsaTorThemeConfig as a JSON object with 52 optional keys. Any key
 * absent from the input takes the class's own default rather than null.
 */
class DorsaTorThemeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DorsaTorThemeConfig>() {
    /**
     * A name's position in this list is the number selectName returns, so index 0 is brandColor
     * and index 51 is totalFontType. The same number picks the when branch in fromJson and the
     * mask bit to clear, so inserting or reordering a name means renumbering every branch after
     * it. Matching is by exact name: a key spelled differently, such as BrandColor, returns -1 and
     * is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandColor",
        "brandFontSize", "brandFontType", "buttonFontSize", "buttonFontType", "buttonTextColor",
        "buttonUnderlineColor", "checkoutButtonBorderColor", "checkoutButtonBorderWidth",
        "checkoutButtonColor", "checkoutButtonCornerRadius", "checkoutButtonFontColor",
        "checkoutButtonFontSize", "checkoutButtonFontType", "displayShadowOnCells",
        "percentageFontColor", "percentageFontSize", "percentageFontType", "priceColor",
        "priceFontSize", "priceFontType", "productTitleColor", "productTitleFontSize",
        "productTitleFontType", "quantityButtonFontColor", "quantityButtonFontSize",
        "quantityButtonFontType", "quantityTextFontColor", "quantityTextFontSize",
        "quantityTextFontType", "saleColor", "saleFontSize", "saleFontType", "salePriceFontColor",
        "salePriceFontSize", "salePriceFontType", "onSalePriceFontColor", "onSalePriceFontSize",
        "onSalePriceFontType", "originalPriceFontColor", "originalPriceFontSize",
        "originalPriceFontType", "selectedButtonTextColor", "selectedButtonFontSize",
        "selectedButtonFontType", "selectedButtonUnderlineColor", "titleColor", "titleFontSize",
        "titleFontType", "totalFontColor", "totalFontSize", "totalFontType")

    /**
     * One adapter per value type is shared by all properties of that type, and the name given is
     * the first property of that type. Since ColorConfig is requested here, every color key in the
     * input must decode as a ColorConfig or fromJson fails.
     */
    private val nullableColorConfigAdapter: JsonAdapter<ColorConfig?> =
        moshi.adapter(ColorConfig::class.java, emptySet(), "brandColor")

    /**
     * Requesting the boxed java.lang.Float rather than primitive float lets Moshi's built-in
     * adapter accept and return JSON null, which the nullable Float properties need; the same
     * holds for the Int and Boolean adapters below.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "brandFontSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandFontType")

    /**
     * Serves the two integer properties, checkoutButtonBorderWidth and checkoutButtonCornerRadius;
     * a JSON number with a fractional part such as 1.5 is rejected by Moshi's int reading rather
     * than truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "checkoutButtonBorderWidth")

    /**
     * Used only by displayShadowOnCells; a quoted "true" is a string token, not a boolean, and
     * makes decoding fail.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayShadowOnCells")

    @Volatile
    private var constructorRef: Constructor<DorsaTorThemeConfig>? = null

    /**
     * Builds the text GeneratedJsonAdapter(DorsaTorThemeConfig); 47 only sizes the builder's
     * buffer up front and does not limit the result.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DorsaTorThemeConfig").append(')')
    }

    /**
     * Reads one JSON object and returns a new DorsaTorThemeConfig, never null; a JSON null or any
     * non-object token at the reader's position makes beginObject throw, so callers expecting null
     * need nullSafe(). Keys may arrive in any order and any subset, including none: an empty
     * object {} leaves both masks at -1 and yields an instance built entirely from defaults.
     */
    override fun fromJson(reader: JsonReader): DorsaTorThemeConfig {
        // Each local starts as null, but that null reaches the object only if the matching mask
        // bit gets cleared; while the bit stays set the constructor ignores the argument and uses
        // the property's default instead.
        var brandColor: ColorConfig? = null
        var brandFontSize: Float? = null
        var brandFontType: String? = null
        var buttonFontSize: Float? = null
        var buttonFontType: String? = null
        var buttonTextColor: ColorConfig? = null
        var buttonUnderlineColor: ColorConfig? = null
        var checkoutButtonBorderColor: ColorConfig? = null
        var checkoutButtonBorderWidth: Int? = null
        var checkoutButtonColor: ColorConfig? = null
        var checkoutButtonCornerRadius: Int? = null
        var checkoutButtonFontColor: ColorConfig? = null
        var checkoutButtonFontSize: Float? = null
        var checkoutButtonFontType: String? = null
        var displayShadowOnCells: Boolean? = null
        var percentageFontColor: ColorConfig? = null
        var percentageFontSize: Float? = null
        var percentageFontType: String? = null
        var priceColor: ColorConfig? = null
        var priceFontSize: Float? = null
        var priceFontType: String? = null
        var productTitleColor: ColorConfig? = null
        var productTitleFontSize: Float? = null
        var productTitleFontType: String? = null
        var quantityButtonFontColor: ColorConfig? = null
        var quantityButtonFontSize: Float? = null
        var quantityButtonFontType: String? = null
        var quantityTextFontColor: ColorConfig? = null
        var quantityTextFontSize: Float? = null
        var quantityTextFontType: String? = null
        var saleColor: ColorConfig? = null
        var saleFontSize: Float? = null
        var saleFontType: String? = null
        var salePriceFontColor: ColorConfig? = null
        var salePriceFontSize: Float? = null
        var salePriceFontType: String? = null
        var onSalePriceFontColor: ColorConfig? = null
        var onSalePriceFontSize: Float? = null
        var onSalePriceFontType: String? = null
        var originalPriceFontColor: ColorConfig? = null
        var originalPriceFontSize: Float? = null
        var originalPriceFontType: String? = null
        var selectedButtonTextColor: ColorConfig? = null
        var selectedButtonFontSize: Float? = null
        var selectedButtonFontType: String? = null
        var selectedButtonUnderlineColor: ColorConfig? = null
        var titleColor: ColorConfig? = null
        var titleFontSize: Float? = null
        var titleFontType: String? = null
        var totalFontColor: ColorConfig? = null
        var totalFontSize: Float? = null
        var totalFontType: String? = null
        // Bit i of mask0 stands for constructor parameter i for i from 0 to 31, and bit i of mask1
        // for parameter 32 + i, covering parameters 32 to 51 in bits 0 to 19. A set bit asks for
        // the default; -1 has all bits set, so every parameter starts out defaulted and reading a
        // key clears exactly one bit.
        var mask0 = -1
        // Bits 20 to 31 of mask1 have no parameter behind them and no branch ever clears them.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 for an
            // unknown key, in which case the name is left unconsumed for the -1 branch to skip.
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one here, and
                    // the mask bit, already cleared, simply stays cleared.
                    brandColor = nullableColorConfigAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so "brandColor": null
                    // stores null in the property instead of its default; the bit records that the
                    // key was present, not that it had a value. Example: mask0 starts at -1
                    // (0xffffffff) and 0xfffffffe clears bit 0, leaving -2. The hex literal
                    // exceeds Int range and is a Long, so toInt() keeps its low 32 bits.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    brandFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brandFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    buttonFontSize = nullableFloatAdapter.fromJson(reader)
                    // Each branch's constant is all ones except bit n of its mask; for key 3 that
                    // is 0xfffffff7, whose only zero is bit 3 (value 8).
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    buttonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    buttonTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    buttonUnderlineColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    checkoutButtonBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // A JSON number outside Int range, such as 3000000000, fails in the int
                    // adapter rather than wrapping around.
                    checkoutButtonBorderWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    checkoutButtonColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    checkoutButtonCornerRadius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    checkoutButtonFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    checkoutButtonFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    checkoutButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    displayShadowOnCells = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    percentageFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    percentageFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    percentageFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    priceColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    priceFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    priceFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    productTitleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    productTitleFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    productTitleFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    quantityButtonFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    quantityButtonFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    quantityButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    quantityTextFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    quantityTextFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    quantityTextFontType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    saleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    saleFontSize = nullableFloatAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so unlike the other constants it needs no
                    // toInt(); it clears bit 31, the sign bit, turning a still-full mask0 of -1
                    // into Int.MAX_VALUE.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    saleFontType = nullableStringAdapter.fromJson(reader)
                    // Key 32 is the first that does not fit in mask0, so counting restarts at bit
                    // 0 of mask1: index n maps to bit n - 32, e.g. selectedButtonTextColor at 42
                    // clears bit 10 with 0xfffffbff.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    salePriceFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    salePriceFontSize = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    salePriceFontType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    onSalePriceFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    onSalePriceFontSize = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    onSalePriceFontType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    originalPriceFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    originalPriceFontSize = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    originalPriceFontType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    selectedButtonTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    selectedButtonFontSize = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    selectedButtonFontType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    selectedButtonUnderlineColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    titleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    titleFontSize = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    titleFontType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    totalFontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    totalFontSize = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    totalFontType = nullableStringAdapter.fromJson(reader)
                    // The last key, 51, clears bit 19; if every key is present, mask1 ends as
                    // 0xfff00000, i.e. -1048576, and mask0 ends as 0.
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Both calls are needed: skipName discards the unmatched key and skipValue
                    // discards its whole value, including any nested object or array, so the loop
                    // resumes at the next key; unknown keys never touch the masks.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace once the loop has drained every name, leaving the reader
        // positioned after this object for whatever encloses it.
        reader.endObject()
        // Looks up the constructor whose parameters are the 52 properties in options order,
        // followed by two primitive int masks and the marker type Util.DEFAULT_CONSTRUCTOR_MARKER;
        // this is the Kotlin constructor form that fills in defaulted arguments. Nullable
        // properties appear as boxed classes such as Float::class.javaObjectType, while the masks
        // use Int::class.javaPrimitiveType. If DorsaTorThemeConfig gains, loses or reorders a
        // property, this list must change with it, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<DorsaTorThemeConfig> = this.constructorRef ?:
            DorsaTorThemeConfig::class.java.getDeclaredConstructor(ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                String::class.java, ColorConfig::class.java, ColorConfig::class.java,
                ColorConfig::class.java, Int::class.javaObjectType, ColorConfig::class.java,
                Int::class.javaObjectType, ColorConfig::class.java, Float::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                Float::class.javaObjectType, String::class.java, ColorConfig::class.java,
                ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
                ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the found constructor so the lookup above runs only while
                    // constructorRef is still null.
                    this.constructorRef = it
                }
        // Arguments go in the same order as the parameter types above, and the final null fills
        // the marker parameter, which carries no value. Reflection boxes mask0 and mask1 into
        // Integer objects and unboxes them for the int parameters; an exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            /* 0 */ brandColor,
            /* 1 */ brandFontSize,
            /* 2 */ brandFontType,
            /* 3 */ buttonFontSize,
            /* 4 */ buttonFontType,
            /* 5 */ buttonTextColor,
            /* 6 */ buttonUnderlineColor,
            /* 7 */ checkoutButtonBorderColor,
            /* 8 */ checkoutButtonBorderWidth,
            /* 9 */ checkoutButtonColor,
            /* 10 */ checkoutButtonCornerRadius,
            /* 11 */ checkoutButtonFontColor,
            /* 12 */ checkoutButtonFontSize,
            /* 13 */ checkoutButtonFontType,
            /* 14 */ displayShadowOnCells,
            /* 15 */ percentageFontColor,
            /* 16 */ percentageFontSize,
            /* 17 */ percentageFontType,
            /* 18 */ priceColor,
            /* 19 */ priceFontSize,
            /* 20 */ priceFontType,
            /* 21 */ productTitleColor,
            /* 22 */ productTitleFontSize,
            /* 23 */ productTitleFontType,
            /* 24 */ quantityButtonFontColor,
            /* 25 */ quantityButtonFontSize,
            /* 26 */ quantityButtonFontType,
            /* 27 */ quantityTextFontColor,
            /* 28 */ quantityTextFontSize,
            /* 29 */ quantityTextFontType,
            /* 30 */ saleColor,
            /* 31 */ saleFontSize,
            /* 32 */ saleFontType,
            /* 33 */ salePriceFontColor,
            /* 34 */ salePriceFontSize,
            /* 35 */ salePriceFontType,
            /* 36 */ onSalePriceFontColor,
            /* 37 */ onSalePriceFontSize,
            /* 38 */ onSalePriceFontType,
            /* 39 */ originalPriceFontColor,
            /* 40 */ originalPriceFontSize,
            /* 41 */ originalPriceFontType,
            /* 42 */ selectedButtonTextColor,
            /* 43 */ selectedButtonFontSize,
            /* 44 */ selectedButtonFontType,
            /* 45 */ selectedButtonUnderlineColor,
            /* 46 */ titleColor,
            /* 47 */ titleFontSize,
            /* 48 */ titleFontType,
            /* 49 */ totalFontColor,
            /* 50 */ totalFontSize,
            /* 51 */ totalFontType,
            /* 52 */ mask0,
            /* 53 */ mask1,
            /* 54 */ null
        )
    }

    /**
     * Writes value as one JSON object with all 52 keys in the same order as options, handing each
     * property to the shared adapter for its type. A null value is rejected outright, so nullable
     * callers must use nullSafe(), which writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: DorsaTorThemeConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null property shows up as "key": null depends on the writer. For adapters that
        // write JSON null, Moshi's JsonWriter drops the pending name when serializeNulls is off,
        // so the key is omitted and reading the output back gives that property its default rather
        // than null. With serializeNulls on, the key stays and reading it back keeps the null.
        writer.beginObject()
        // Key strings here are written literally and must match the names in options exactly, or
        // output written here would not be read back into the same property.
        writer.name("brandColor")
        nullableColorConfigAdapter.toJson(writer, value.brandColor)
        writer.name("brandFontSize")
        nullableFloatAdapter.toJson(writer, value.brandFontSize)
        writer.name("brandFontType")
        nullableStringAdapter.toJson(writer, value.brandFontType)
        writer.name("buttonFontSize")
        nullableFloatAdapter.toJson(writer, value.buttonFontSize)
        writer.name("buttonFontType")
        nullableStringAdapter.toJson(writer, value.buttonFontType)
        writer.name("buttonTextColor")
        nullableColorConfigAdapter.toJson(writer, value.buttonTextColor)
        writer.name("buttonUnderlineColor")
        nullableColorConfigAdapter.toJson(writer, value.buttonUnderlineColor)
        writer.name("checkoutButtonBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.checkoutButtonBorderColor)
        writer.name("checkoutButtonBorderWidth")
        nullableIntAdapter.toJson(writer, value.checkoutButtonBorderWidth)
        writer.name("checkoutButtonColor")
        nullableColorConfigAdapter.toJson(writer, value.checkoutButtonColor)
        writer.name("checkoutButtonCornerRadius")
        nullableIntAdapter.toJson(writer, value.checkoutButtonCornerRadius)
        writer.name("checkoutButtonFontColor")
        nullableColorConfigAdapter.toJson(writer, value.checkoutButtonFontColor)
        writer.name("checkoutButtonFontSize")
        nullableFloatAdapter.toJson(writer, value.checkoutButtonFontSize)
        writer.name("checkoutButtonFontType")
        nullableStringAdapter.toJson(writer, value.checkoutButtonFontType)
        writer.name("displayShadowOnCells")
        // displayShadowOnCells is written as a JSON true or false, the only token form that the
        // Boolean adapter in fromJson accepts back.
        nullableBooleanAdapter.toJson(writer, value.displayShadowOnCells)
        writer.name("percentageFontColor")
        nullableColorConfigAdapter.toJson(writer, value.percentageFontColor)
        writer.name("percentageFontSize")
        nullableFloatAdapter.toJson(writer, value.percentageFontSize)
        writer.name("percentageFontType")
        nullableStringAdapter.toJson(writer, value.percentageFontType)
        writer.name("priceColor")
        nullableColorConfigAdapter.toJson(writer, value.priceColor)
        writer.name("priceFontSize")
        nullableFloatAdapter.toJson(writer, value.priceFontSize)
        writer.name("priceFontType")
        nullableStringAdapter.toJson(writer, value.priceFontType)
        writer.name("productTitleColor")
        nullableColorConfigAdapter.toJson(writer, value.productTitleColor)
        writer.name("productTitleFontSize")
        nullableFloatAdapter.toJson(writer, value.productTitleFontSize)
        writer.name("productTitleFontType")
        nullableStringAdapter.toJson(writer, value.productTitleFontType)
        writer.name("quantityButtonFontColor")
        nullableColorConfigAdapter.toJson(writer, value.quantityButtonFontColor)
        writer.name("quantityButtonFontSize")
        nullableFloatAdapter.toJson(writer, value.quantityButtonFontSize)
        writer.name("quantityButtonFontType")
        nullableStringAdapter.toJson(writer, value.quantityButtonFontType)
        writer.name("quantityTextFontColor")
        nullableColorConfigAdapter.toJson(writer, value.quantityTextFontColor)
        writer.name("quantityTextFontSize")
        nullableFloatAdapter.toJson(writer, value.quantityTextFontSize)
        writer.name("quantityTextFontType")
        nullableStringAdapter.toJson(writer, value.quantityTextFontType)
        writer.name("saleColor")
        nullableColorConfigAdapter.toJson(writer, value.saleColor)
        writer.name("saleFontSize")
        nullableFloatAdapter.toJson(writer, value.saleFontSize)
        writer.name("saleFontType")
        nullableStringAdapter.toJson(writer, value.saleFontType)
        writer.name("salePriceFontColor")
        nullableColorConfigAdapter.toJson(writer, value.salePriceFontColor)
        writer.name("salePriceFontSize")
        nullableFloatAdapter.toJson(writer, value.salePriceFontSize)
        writer.name("salePriceFontType")
        nullableStringAdapter.toJson(writer, value.salePriceFontType)
        writer.name("onSalePriceFontColor")
        nullableColorConfigAdapter.toJson(writer, value.onSalePriceFontColor)
        writer.name("onSalePriceFontSize")
        nullableFloatAdapter.toJson(writer, value.onSalePriceFontSize)
        writer.name("onSalePriceFontType")
        nullableStringAdapter.toJson(writer, value.onSalePriceFontType)
        writer.name("originalPriceFontColor")
        nullableColorConfigAdapter.toJson(writer, value.originalPriceFontColor)
        writer.name("originalPriceFontSize")
        nullableFloatAdapter.toJson(writer, value.originalPriceFontSize)
        writer.name("originalPriceFontType")
        nullableStringAdapter.toJson(writer, value.originalPriceFontType)
        writer.name("selectedButtonTextColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedButtonTextColor)
        writer.name("selectedButtonFontSize")
        nullableFloatAdapter.toJson(writer, value.selectedButtonFontSize)
        writer.name("selectedButtonFontType")
        nullableStringAdapter.toJson(writer, value.selectedButtonFontType)
        writer.name("selectedButtonUnderlineColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedButtonUnderlineColor)
        writer.name("titleColor")
        nullableColorConfigAdapter.toJson(writer, value.titleColor)
        writer.name("titleFontSize")
        nullableFloatAdapter.toJson(writer, value.titleFontSize)
        writer.name("titleFontType")
        nullableStringAdapter.toJson(writer, value.titleFontType)
        writer.name("totalFontColor")
        nullableColorConfigAdapter.toJson(writer, value.totalFontColor)
        writer.name("totalFontSize")
        nullableFloatAdapter.toJson(writer, value.totalFontSize)
        writer.name("totalFontType")
        nullableStringAdapter.toJson(writer, value.totalFontType)
        // Closes the object and leaves the writer after it; this method neither flushes nor closes
        // the writer.
        writer.endObject()
    }
}
