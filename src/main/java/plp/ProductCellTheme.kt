package plp

import app.storeinfo.ProductCellOptions
import base.BaseTheme
import theme.BorderStyle
import theme.Elevation
import theme.ElevationSerializer
import theme.ImageTheme
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.Padding
import ux.KSerializer
import ux.Serializable
import ux.UnknownFieldException
import vx.BuiltinSerializersKt
import wx.SerialDescriptor
import xx.Decoder
import yx.FloatSerializer
import yx.GeneratedSerializer
import yx.PluginGeneratedSerialDescriptor
import yx.StringSerializer

/**
 * ProductCellTheme
 *
 * Purpose: Theme for the product list page product card.
 */
@Serializable
class ProductCellTheme(
    val additionalCellTags: List<ProductCellTagConfigV2> = listOf(),
    val heightMultiplier: Float? = null,
    val detailsViewHeight: Float? = null,
    val borderStyle: BorderStyle? = null,
    val elevation: Elevation? = null,
    val image: ImageTheme? = null,
    val title: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val originalPrice: LabelTheme? = null,
    val discountPercentage: LabelTheme? = null,
    val currentPrice: ProductCellCurrentPrice? = null,
    val backgroundColor: String? = null,
    val quantityPicker: ProductCellQuantityPicker? = null,
    val separator: ListSeparatorTheme = ListSeparatorTheme(),
    val actions: ProductCellThemeActions = ProductCellThemeActions(),
    val auctionStateWon: LabelTheme? = null,
    // Serialized under the key "auctionStateClosed"
    val auctionStateOutbid: LabelTheme? = null,
    val auctionStateOpen: LabelTheme? = null,
    val attributeDescription: LabelTheme? = null,
    val metafieldTags: MetafieldTags? = null,
    val options: ProductCellOptions? = null,
    val variation: LabelTheme? = null,
    val padding: Padding = Padding.ZERO,
) : BaseTheme() {

    companion object {
        /**
         * Every call returns the same Serializer object.
         */
        fun serializer(): KSerializer<ProductCellTheme> {
            return Serializer
        }
    }

    /**
     * This is a single stateless object shared by every caller of serializer().
     */
    object Serializer : GeneratedSerializer<ProductCellTheme> {

		override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("com.dorravex.library.theme.plp.ProductCellTheme", this, 23)
				.apply {
					k("additionalCellTags", true)
					k("heightMultiplier", true)
					k("detailsViewHeight", true)
					k("borderStyle", true)
					k("elevation", true)
					k("image", true)
					k("title", true)
					k("subtitle", true)
					k("originalPrice", true)
					k("discountPercentage", true)
					k("currentPrice", true)
					k("backgroundColor", true)
					k("quantityPicker", true)
					k("separator", true)
					k("actions", true)
					k("auctionStateWon", true)
					// Element 16 is read and written under the key "auctionStateClosed", but it
					// fills the property auctionStateOutbid. Renaming either the key or the
					// property on its own breaks the mapping for existing theme input and output.
					k("auctionStateClosed", true)
					k("auctionStateOpen", true)
					k("attributeDescription", true)
					k("metafieldTags", true)
					k("options", true)
					k("variation", true)
					k("padding", true)
				}

		override fun childSerializers(): Array<KSerializer<*>> {
			// Entries are matched by position to element indices 0..22. Nullable properties get a
			// serializer wrapped with BuiltinSerializersKt.b. The non-null separator (13), actions
			// (14) and padding (22) use their serializers directly.
			return arrayOf(yx.e_2(ProductCellTagConfigV2.Serializer, 0), BuiltinSerializersKt.b(FloatSerializer), BuiltinSerializersKt.b(FloatSerializer), BuiltinSerializersKt.b(BorderStyle.Serializer), BuiltinSerializersKt.b(ElevationSerializer), BuiltinSerializersKt.b(ImageTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(ProductCellCurrentPrice.Serializer), BuiltinSerializersKt.b(StringSerializer), BuiltinSerializersKt.b(ProductCellQuantityPicker.Serializer), ListSeparatorTheme.Serializer, ProductCellThemeActions.Serializer, BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), BuiltinSerializersKt.b(MetafieldTags.Serializer), BuiltinSerializersKt.b(ProductCellOptions.Serializer), BuiltinSerializersKt.b(LabelTheme.Serializer), Padding.Serializer)
		}

		override fun typeParametersSerializers(): Array<KSerializer<*>> {
			return emptyArray()
		}

		/**
		 * Every element is optional in the input. Any key that is missing gets its constructor
		 * default, and an input with no keys at all yields the same values as ProductCellTheme().
		 */
		override fun deserialize(decoder: Decoder): ProductCellTheme {
			val descriptor: SerialDescriptor = descriptor
			val composite = decoder.b(descriptor)
			composite.o()
			var additionalCellTags = null as Any?
			var heightMultiplier = null as Any?
			var detailsViewHeight = null as Any?
            var borderStyle = null as Any?
            var elevation = null as Any?
            var image = null as Any?
            var title = null as Any?
            var subtitle = null as Any?
            var originalPrice = null as Any?
            var discountPercentage = null as Any?
            var currentPrice = null as Any?
            var backgroundColor = null as Any?
            var quantityPicker = null as Any?
            var separator = null as Any?
            var actions = null as Any?
            var auctionStateWon = null as Any?
            var auctionStateOutbid = null as Any?
            var auctionStateOpen = null as Any?
            var attributeDescription = null as Any?
            var metafieldTags = null as Any?
            var options = null as Any?
            var variation = null as Any?
            var padding = null as Any?
            // Bit i is set once element i has been read
            var mask = 0
			// The mask is an Int, so it can track at most 32 elements. The last element, index 22,
			// uses bit 1 shl 22 = 4194304.
			var complete = true
			while (complete) {
				// The loop stops when x returns -1. Any index outside 0..22 throws
				// UnknownFieldException, so adding an element also needs a new branch here.
				when (val index = composite.x(descriptor)) {
					-1 -> {
						complete = false
					}
					0 -> {
						additionalCellTags = composite.D(descriptor, 0, yx.e_2(ProductCellTagConfigV2.Serializer, 0), additionalCellTags)
                        // The mask is checked later only for the four properties with non-null
                        // defaults: indices 0, 13, 14 and 22. The other bits are set but never
                        // read, because a missing nullable property simply stays null.
                        mask = mask or 1
					}
					1 -> {
						heightMultiplier = composite.n(descriptor, 1, FloatSerializer, heightMultiplier)
                        mask = mask or 2
					}
					2 -> {
						detailsViewHeight = composite.n(descriptor, 2, FloatSerializer, detailsViewHeight)
                        mask = mask or 4
					}
					3 -> {
						borderStyle = composite.n(descriptor, 3, BorderStyle.Serializer, borderStyle)
                        mask = mask or 8
					}
					4 -> {
						elevation = composite.n(descriptor, 4, ElevationSerializer, elevation)
                        mask = mask or 16
					}
					5 -> {
						image = composite.n(descriptor, 5, ImageTheme.Serializer, image)
                        mask = mask or 32
					}
					6 -> {
						title = composite.n(descriptor, 6, LabelTheme.Serializer, title)
                        mask = mask or 64
					}
					7 -> {
						subtitle = composite.n(descriptor, 7, LabelTheme.Serializer, subtitle)
                        mask = mask or 128
					}
					8 -> {
						originalPrice = composite.n(descriptor, 8, LabelTheme.Serializer, originalPrice)
                        mask = mask or 256
					}
					9 -> {
						discountPercentage = composite.n(descriptor, 9, LabelTheme.Serializer, discountPercentage)
                        mask = mask or 512
					}
					10 -> {
						currentPrice = composite.n(descriptor, 10, ProductCellCurrentPrice.Serializer, currentPrice)
                        mask = mask or 1024
					}
					11 -> {
						backgroundColor = composite.n(descriptor, 11, StringSerializer, backgroundColor)
                        mask = mask or 2048
					}
					12 -> {
						quantityPicker = composite.n(descriptor, 12, ProductCellQuantityPicker.Serializer, quantityPicker)
                        mask = mask or 4096
					}
					13 -> {
						separator = composite.D(descriptor, 13, ListSeparatorTheme.Serializer, separator)
                        mask = mask or 8192
					}
					14 -> {
						actions = composite.D(descriptor, 14, ProductCellThemeActions.Serializer, actions)
                        mask = mask or 16384
					}
					15 -> {
						auctionStateWon = composite.n(descriptor, 15, LabelTheme.Serializer, auctionStateWon)
                        mask = mask or 32768
					}
					16 -> {
						auctionStateOutbid = composite.n(descriptor, 16, LabelTheme.Serializer, auctionStateOutbid)
                        mask = mask or 65536
					}
					17 -> {
						auctionStateOpen = composite.n(descriptor, 17, LabelTheme.Serializer, auctionStateOpen)
                        mask = mask or 131072
					}
					18 -> {
						attributeDescription = composite.n(descriptor, 18, LabelTheme.Serializer, attributeDescription)
                        mask = mask or 262144
					}
					19 -> {
						metafieldTags = composite.n(descriptor, 19, MetafieldTags.Serializer, metafieldTags)
                        mask = mask or 524288
					}
					20 -> {
						options = composite.n(descriptor, 20, ProductCellOptions.Serializer, options)
                        mask = mask or 1048576
					}
					21 -> {
						variation = composite.n(descriptor, 21, LabelTheme.Serializer, variation)
                        mask = mask or 2097152
					}
					22 -> {
						padding = composite.D(descriptor, 22, Padding.Serializer, padding)
                        mask = mask or 4194304
					}
					else -> {
						// An unrecognised element index aborts the whole decode. No partially
						// built theme is returned.
						throw UnknownFieldException(index)
					}
				}
			}
			// This is called only after the loop has consumed every element, and before the object
			// is built.
			composite.c(descriptor)

			// The arguments are positional and follow element order 0..22. Reordering the
			// constructor parameters without reordering these arguments would silently assign
			// values to the wrong properties.
			return ProductCellTheme(
				if ((mask and 1) == 0) {
					// When key 0 is absent, this supplies the same default as the constructor.
					// This default, the constructor's parameter default, and the comparison in
					// serialize must stay the same.
					emptyList<ProductCellTagConfigV2>()
				} else {
					additionalCellTags as List<ProductCellTagConfigV2>
				},
				heightMultiplier as Float?,
				detailsViewHeight as Float?,
				borderStyle as BorderStyle?,
                elevation as Elevation?,
                image as ImageTheme?,
                title as LabelTheme?,
                subtitle as LabelTheme?,
                originalPrice as LabelTheme?,
                discountPercentage as LabelTheme?,
                currentPrice as ProductCellCurrentPrice?,
				backgroundColor as String?,
                quantityPicker as ProductCellQuantityPicker?,
                if ((mask and 8192) == 0) {
                    // This must equal the constructor default for separator, since serialize
                    // leaves the element out whenever the value equals ListSeparatorTheme().
                    ListSeparatorTheme()
				} else {
                    separator as ListSeparatorTheme
				},
				if ((mask and 16384) == 0) {
					ProductCellThemeActions()
				} else {
                    actions as ProductCellThemeActions
				},
                auctionStateWon as LabelTheme?,
                auctionStateOutbid as LabelTheme?,
                auctionStateOpen as LabelTheme?,
                attributeDescription as LabelTheme?,
                metafieldTags as MetafieldTags?,
                options as ProductCellOptions?,
                variation as LabelTheme?,
                if ((mask and 4194304) == 0) {
                    // The same default as the constructor's Padding.ZERO. It is also the value
                    // serialize compares against when deciding to leave padding out.
                    Padding.ZERO
                } else {
                    padding as Padding
                }
			)
		}

		/**
		 * Elements are written in index order 0..22. With no forced writes, a theme equal to
		 * ProductCellTheme() produces an empty structure.
		 */
		override fun serialize(encoder: xx.Encoder, value: ProductCellTheme) {
			val descriptor: SerialDescriptor = descriptor
			val composite = encoder.b(descriptor)
			// An element is left out when it equals its default, unless composite.o(descriptor)
			// returns true, in which case every element is written. The defaults are: null, an
			// empty list, a fresh ListSeparatorTheme or ProductCellThemeActions, or Padding.ZERO.
			// Leaving a value out round-trips only because deserialize restores the same default.
			if (composite.o(descriptor) || value.additionalCellTags != emptyList<ProductCellTagConfigV2>()) {
				composite.m(descriptor, 0, yx.e_2(ProductCellTagConfigV2.Serializer, 0), value.additionalCellTags)
			}
			if (composite.o(descriptor) || value.heightMultiplier != null) {
                composite.i(descriptor, 1, FloatSerializer, value.heightMultiplier)
			}
			if (composite.o(descriptor) || value.detailsViewHeight != null) {
                composite.i(descriptor, 2, FloatSerializer, value.detailsViewHeight)
			}
			if (composite.o(descriptor) || value.borderStyle != null) {
				composite.i(descriptor, 3, BorderStyle.Serializer, value.borderStyle)
			}
			if (composite.o(descriptor) || value.elevation != null) {
				composite.i(descriptor, 4, ElevationSerializer, value.elevation)
			}
			if (composite.o(descriptor) || value.image != null) {
				composite.i(descriptor, 5, ImageTheme.Serializer, value.image)
			}
			if (composite.o(descriptor) || value.title != null) {
				composite.i(descriptor, 6, LabelTheme.Serializer, value.title)
			}
			if (composite.o(descriptor) || value.subtitle != null) {
				composite.i(descriptor, 7, LabelTheme.Serializer, value.subtitle)
			}
			if (composite.o(descriptor) || value.originalPrice != null) {
				composite.i(descriptor, 8, LabelTheme.Serializer, value.originalPrice)
			}
			if (composite.o(descriptor) || value.discountPercentage != null) {
				composite.i(descriptor, 9, LabelTheme.Serializer, value.discountPercentage)
			}
			if (composite.o(descriptor) || value.currentPrice != null) {
                composite.i(descriptor, 10, ProductCellCurrentPrice.Serializer, value.currentPrice)
			}
			if (composite.o(descriptor) || value.backgroundColor != null) {
                composite.i(descriptor, 11, StringSerializer, value.backgroundColor)
			}
			if (composite.o(descriptor) || value.quantityPicker != null) {
                composite.i(descriptor, 12, ProductCellQuantityPicker.Serializer, value.quantityPicker)
			}
            // A new instance is built just for this comparison. The separator is left out only
            // when its equals reports it equal to a default-constructed one.
            if (composite.o(descriptor) || value.separator != ListSeparatorTheme()) {
                composite.m(descriptor, 13, ListSeparatorTheme.Serializer, value.separator)
			}
			// As with separator, actions is left out only when it equals a freshly constructed
			// ProductCellThemeActions.
			if (composite.o(descriptor) || value.actions != ProductCellThemeActions()) {
				composite.m(descriptor, 14, ProductCellThemeActions.Serializer, value.actions)
			}
			if (composite.o(descriptor) || value.auctionStateWon != null) {
				composite.i(descriptor, 15, LabelTheme.Serializer, value.auctionStateWon)
			}
			if (composite.o(descriptor) || value.auctionStateOutbid != null) {
				composite.i(descriptor, 16, LabelTheme.Serializer, value.auctionStateOutbid)
			}
			if (composite.o(descriptor) || value.auctionStateOpen != null) {
				composite.i(descriptor, 17, LabelTheme.Serializer, value.auctionStateOpen)
			}
			if (composite.o(descriptor) || value.attributeDescription != null) {
				composite.i(descriptor, 18, LabelTheme.Serializer, value.attributeDescription)
			}
			if (composite.o(descriptor) || value.metafieldTags != null) {
				composite.i(descriptor, 19, MetafieldTags.Serializer, value.metafieldTags)
			}
			if (composite.o(descriptor) || value.options != null) {
			    composite.i(descriptor, 20, ProductCellOptions.Serializer, value.options)
			}
			if (composite.o(descriptor) || value.variation != null) {
                composite.i(descriptor, 21, LabelTheme.Serializer, value.variation)
			}
			// Padding is written only when it differs from Padding.ZERO, which is also the default
			// used by the constructor and by deserialize.
			if (composite.o(descriptor) || value.padding != Padding.ZERO) {
                composite.m(descriptor, 22, Padding.Serializer, value.padding)
			}
            composite.c(descriptor)
		}
	}

    override fun toString(): String {
        // auctionStateOutbid is printed under its property name, not under its serial key
        // "auctionStateClosed".
        return "ProductCellTheme(" +
                "additionalCellTags=$additionalCellTags, " +
                "heightMultiplier=$heightMultiplier, " +
                "detailsViewHeight=$detailsViewHeight, " +
                "borderStyle=$borderStyle, " +
                "elevation=$elevation, " +
                "image=$image, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "originalPrice=$originalPrice, " +
                "discountPercentage=$discountPercentage, " +
                "currentPrice=$currentPrice, " +
                "backgroundColor=$backgroundColor, " +
                "quantityPicker=$quantityPicker, " +
                "separator=$separator, " +
                "actions=$actions, " +
                "auctionStateWon=$auctionStateWon, " +
                "auctionStateOutbid=$auctionStateOutbid, " +
                "auctionStateOpen=$auctionStateOpen, " +
                "attributeDescription=$attributeDescription, " +
                "metafieldTags=$metafieldTags, " +
                "options=$options, " +
                "variation=$variation, " +
                "padding=$padding)"
    }

    /**
     * All 23 properties take part in equality. serialize relies on it when it compares separator,
     * actions and padding with their defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is ProductCellTheme) return false

        return this.additionalCellTags == other.additionalCellTags &&
                this.heightMultiplier == other.heightMultiplier &&
                this.detailsViewHeight == other.detailsViewHeight &&
                this.borderStyle == other.borderStyle &&
                this.elevation == other.elevation &&
                this.image == other.image &&
                this.title == other.title &&
                this.subtitle == other.subtitle &&
                this.originalPrice == other.originalPrice &&
                this.discountPercentage == other.discountPercentage &&
                this.currentPrice == other.currentPrice &&
                this.backgroundColor == other.backgroundColor &&
                this.quantityPicker == other.quantityPicker &&
                this.separator == other.separator &&
                this.actions == other.actions &&
                this.auctionStateWon == other.auctionStateWon &&
                this.auctionStateOutbid == other.auctionStateOutbid &&
                this.auctionStateOpen == other.auctionStateOpen &&
                this.attributeDescription == other.attributeDescription &&
                this.metafieldTags == other.metafieldTags &&
                this.options == other.options &&
                this.variation == other.variation &&
                this.padding == other.padding
    }

    override fun hashCode(): Int {
        // This fold must cover the same properties as equals, so that equal themes always hash
        // alike. Each step computes 31 * result + h, with 0 for a null property. Overflow wraps
        // silently, which does no harm to a hash.
        var result = additionalCellTags.hashCode()
        result = 31 * result + (heightMultiplier?.hashCode() ?: 0)
        result = 31 * result + (detailsViewHeight?.hashCode() ?: 0)
        result = 31 * result + (borderStyle?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (discountPercentage?.hashCode() ?: 0)
        result = 31 * result + (currentPrice?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (quantityPicker?.hashCode() ?: 0)
        // separator, actions and padding are non-null, so their hashes are used directly without a
        // null fallback.
        result = 31 * result + separator.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + (auctionStateWon?.hashCode() ?: 0)
        result = 31 * result + (auctionStateOutbid?.hashCode() ?: 0)
        result = 31 * result + (auctionStateOpen?.hashCode() ?: 0)
        result = 31 * result + (attributeDescription?.hashCode() ?: 0)
        result = 31 * result + (metafieldTags?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (variation?.hashCode() ?: 0)
        result = 31 * result + padding.hashCode()
        return result
    }

}
