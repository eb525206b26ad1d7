/*
 * Decodes one page module's settings from JSON into ModuleConfig, then exposes its "attributes"
 * object in two decoded forms. At construction, newAttributes picks a typed serializer by
 * moduleType and decodes rawAttributes once. The attributes property decodes the same object into
 * AttributesConfig afresh on every read. The two @Transient fields are never read from JSON and
 * always take their defaults. Two top-level extensions map font names to FontType and back.
 */
package com.dorravex.model.config

import app.shared.image.JsonSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import moduletype.matchesModuleType
import java.util.UUID

@Serializable
data class ModuleConfig(
    val moduleType: String = "",
    val height: Int? = null,
    val heightMultiplier: Double? = null,
    val visibilityCondition: String? = null,
    val visibilityConditions: List<VisibilityConditions> = emptyList(),
    val productConditions: List<ProductConditionConfig> = emptyList(),
    val requiresProductsInCategoryId: String? = null,
    @SerialName("attributes") val rawAttributes: JsonObject = JsonObject(emptyMap()),
    val pageType: List<String>? = null,

    @Transient
    val androidAttributesConfig: AndroidAttributesConfig = AndroidAttributesConfig(),

    // A fresh random id per instance; equality is based on it alone.
    @Transient
    val uuid: String = UUID.randomUUID().toString(),
)
{
    /**
     * Typed layout-item attributes, decoded from [rawAttributes] when [moduleType] matches one
     * of the module classes below; null for every other module type.
     * Branches are checked in order and the first match wins.
     */
    val newAttributes: VLayoutItemAttributes? = run {
        // This runs in the initializer, so a decode error in rawAttributes is thrown when the
        // config is built, including while it is being deserialized.
        val serializer: KSerializer<out VLayoutItemAttributes>? =
            when {
                matchesModuleType(VSubscriptionSelector::class.java, moduleType) -> VSubscriptionSelector.serializer()
                matchesModuleType(VLoyaltyTierImageLinks::class.java, moduleType) -> VLoyaltyTierImageLinks.serializer()
                matchesModuleType(VLoyaltyPointsSummary::class.java, moduleType) -> VLoyaltyPointsSummary.serializer()
                matchesModuleType(VLoyaltyTierTitle::class.java, moduleType) -> VLoyaltyTierTitle.serializer()
                matchesModuleType(VLoyaltyRewardsCarousel::class.java, moduleType) -> VLoyaltyRewardsCarousel.serializer()
                matchesModuleType(VVirtualWalletCard::class.java, moduleType) -> VVirtualWalletCard.serializer()
                matchesModuleType(VReviewCards::class.java, moduleType) -> VReviewCards.serializer()
                matchesModuleType(VExpandingTextView::class.java, moduleType) -> VExpandingTextView.serializer()
                matchesModuleType(VImageWithPadding::class.java, moduleType) -> VImageWithPadding.serializer()
                matchesModuleType(VSpacer::class.java, moduleType) -> VSpacer.serializer()
                matchesModuleType(VTextBox::class.java, moduleType) -> VTextBox.serializer()
                else -> null
            }
        // Decode the object from a json element rather than the string when present
        serializer?.let { JsonSettings.json.decodeFromJsonElement(it, rawAttributes) }
    }

    /** Decodes [rawAttributes] as [AttributesConfig] on each access. */
    val attributes: AttributesConfig
        get() = JsonSettings.json.decodeFromJsonElement<AttributesConfig>(rawAttributes)

    /**
     * Two configs are equal when their [uuid]s are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Since only uuid is compared, copy() keeps the uuid and stays equal even with changed
        // fields, while two configs decoded from identical JSON are never equal.
        if (other !is ModuleConfig) {
            return false
        }
        return this.uuid == other.uuid
    }

    // Hashes the uuid alone, as equals compares it alone.
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}

/**
 * Any string not listed falls back to regular, including "regular" itself and differently cased
 * input. For example, "Bold" maps to regular, while "bold" maps to bold.
 */
fun String.toFontType(): FontType {
    return when (this) {
        "light" -> FontType.light
        "bold" -> FontType.bold
        "italic" -> FontType.italic
        "medium" -> FontType.medium
        "secondaryRegular" -> FontType.secondaryRegular
        "secondaryBold" -> FontType.secondaryBold
        "secondaryItalic" -> FontType.secondaryItalic
        "secondaryMedium" -> FontType.secondaryMedium
        "secondaryLight" -> FontType.secondaryLight
        else -> FontType.regular
    }
}

/**
 * As a when expression with no else branch, this only compiles while every FontType constant is
 * covered, so adding a constant requires a branch here. Each of the ten strings it returns maps
 * back to the same constant through toFontType.
 */
fun FontType.toStringValue(): String {
    return when (this) {
        FontType.regular -> "regular"
        FontType.light -> "light"
        FontType.bold -> "bold"
        FontType.italic -> "italic"
        FontType.medium -> "medium"
        FontType.secondaryRegular -> "secondaryRegular"
        FontType.secondaryBold -> "secondaryBold"
        FontType.secondaryItalic -> "secondaryItalic"
        FontType.secondaryMedium -> "secondaryMedium"
        FontType.secondaryLight -> "secondaryLight"
    }
}
