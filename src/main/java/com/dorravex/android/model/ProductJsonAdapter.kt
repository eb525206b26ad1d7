/*
 * Converts a Product to and from a JSON object with Moshi, using one delegate adapter per property
 * type, each built once from the supplied Moshi instance. Reading matches the object's names
 * against a fixed option table and stores each value in a local. It also records in an int bitmask
 * which properties were present. The values and the mask then go through Product's Kotlin
 * default-argument constructor, which is looked up by reflection once and cached. Writing emits
 * all thirteen keys in a fixed order, and explicit JSON null is rejected for every property except
 * metafields.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.config.ImageConfig
import com.dorravex.android.model.config.MetafieldConfig
import com.dorravex.android.model.config.ProductVariationConfig
import java.lang.reflect.Constructor

class ProductJsonAdapter(
    moshi: Moshi,
): JsonAdapter<Product>() {
    /**
     * Capacity 29 is the exact length of the result: 21 characters of prefix, 7 for the type name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    /**
     * selectName returns a key's position in this list, so the indexes 0 to 12 handled in fromJson
     * depend on this exact order; any name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "vendor", "description", "htmlDescription", "markdownDescription", "images", "options",
        "variations", "productUrl", "metafields", "shopifyCursor", "tags")

    /**
     * A single String adapter is shared by every String property, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val listOfImageConfigAdapter: JsonAdapter<List<ImageConfig>> =
        moshi.adapter<List<ImageConfig>>(Types.newParameterizedType(List::class.java,
        ImageConfig::class.java), emptySet(), "images")

    private val listOfOptionConfigAdapter: JsonAdapter<List<OptionConfig>> =
        moshi.adapter<List<OptionConfig>>(Types.newParameterizedType(List::class.java,
        OptionConfig::class.java), emptySet(), "options")

    private val listOfProductVariationConfigAdapter: JsonAdapter<List<ProductVariationConfig>> =
        moshi.adapter<List<ProductVariationConfig>>(Types.newParameterizedType(List::class.java,
        ProductVariationConfig::class.java), emptySet(), "variations")

    /**
     * Typed as nullable because metafields is the only property fromJson accepts as an explicit
     * JSON null.
     */
    private val nullableListOfMetafieldConfigAdapter: JsonAdapter<List<MetafieldConfig>?> =
        moshi.adapter<List<MetafieldConfig>?>(Types.newParameterizedType(List::class.java,
        MetafieldConfig::class.java), emptySet(), "metafields")

    /**
     * Cached reflective constructor lookup, volatile so a value stored by one thread is seen by
     * others. Two threads racing on the first read may each perform the lookup, and the last write
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * Keys may appear in any order, and a key repeated in the input overwrites the earlier value.
     * Unknown keys are skipped together with their values. A missing id, or an explicit null for
     * any property other than metafields, throws through Moshi's Util helpers.
     */
    override fun fromJson(reader: JsonReader): Product {
        var id: String? = null
        var name: String? = null
        var vendor: String? = null
        var description: String? = null
        var htmlDescription: String? = null
        var markdownDescription: String? = null
        var images: List<ImageConfig>? = null
        // Named options_ so it does not shadow the adapter's options field used by selectName.
        var options_: List<OptionConfig>? = null
        var variations: List<ProductVariationConfig>? = null
        var productUrl: String? = null
        var metafields: List<MetafieldConfig>? = null
        var shopifyCursor: String? = null
        var tags: String? = null
        // All bits start set, meaning every defaulted property is absent, and each branch clears
        // bit n for option index n. Reading only id and name leaves 0xfffffffd, with only bit 1
        // cleared, so the constructor uses the declared defaults for vendor through tags.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id clears no mask bit; its presence is checked after the loop instead.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor",
                        "vendor", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    htmlDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htmlDescription",
                        "htmlDescription", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    markdownDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markdownDescription", "markdownDescription", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    images = listOfImageConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    options_ = listOfOptionConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    variations = listOfProductVariationConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variations",
                        "variations", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl",
                        "productUrl", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    // Unlike the other branches, an explicit JSON null is accepted here and still
                    // clears bit 10, so a null in the input replaces the declared default rather
                    // than falling back to it.
                    metafields = nullableListOfMetafieldConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    shopifyCursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopifyCursor", "shopifyCursor", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask = mask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // Reflection finds the synthetic constructor whose parameters are the thirteen properties,
        // an Int mask and the default-constructor marker. Caching it in constructorRef lets later
        // reads skip the lookup.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Product> = this.constructorRef ?:
                Product::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, List::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // id must be non-null here or the read fails. The other values may still be null when
        // absent, and their set mask bits tell the constructor to substitute defaults. The
        // trailing marker argument is null.
        return localConstructor.newInstance(
                /* id = */
                id ?: throw Util.missingProperty("id", "id", reader),
                /* name = */
                name,
                /* vendor = */
                vendor,
                /* description = */
                description,
                /* htmlDescription = */
                htmlDescription,
                /* markdownDescription = */
                markdownDescription,
                /* images = */
                images,
                /* options_ = */
                options_,
                /* variations = */
                variations,
                /* productUrl = */
                productUrl,
                /* metafields = */
                metafields,
                /* shopifyCursor = */
                shopifyCursor,
                /* tags = */
                tags,
                /* mask0 = */
                mask,
                /* declaredConstructorMarker = */
                null
        )
    }

    /**
     * Unlike fromJson, writing always emits every key, including metafields. A null Product is
     * refused unless this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("vendor")
        stringAdapter.toJson(writer, value.vendor)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("htmlDescription")
        stringAdapter.toJson(writer, value.htmlDescription)
        writer.name("markdownDescription")
        stringAdapter.toJson(writer, value.markdownDescription)
        writer.name("images")
        listOfImageConfigAdapter.toJson(writer, value.images)
        writer.name("options")
        listOfOptionConfigAdapter.toJson(writer, value.options)
        writer.name("variations")
        listOfProductVariationConfigAdapter.toJson(writer, value.variations)
        writer.name("productUrl")
        stringAdapter.toJson(writer, value.productUrl)
        writer.name("metafields")
        nullableListOfMetafieldConfigAdapter.toJson(writer, value.metafields)
        writer.name("shopifyCursor")
        stringAdapter.toJson(writer, value.shopifyCursor)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
