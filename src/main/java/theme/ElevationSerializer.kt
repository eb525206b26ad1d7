/*
 * Reads and writes Elevation as a plain integer code, 0 for NONE through 5 for XL, instead of the
 * constant's name.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElevationSerializer : KSerializer<Elevation> {
    /**
     * Declares a primitive INT shape, so formats treat the value as a single number.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Elevation", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Elevation {
        // Any code outside 0 to 5, such as -1 or 7, decodes to XS instead of failing.
        return when (decoder.decodeInt()) {
            0 -> Elevation.NONE
            1 -> Elevation.XS
            2 -> Elevation.SM
            3 -> Elevation.MD
            4 -> Elevation.LG
            5 -> Elevation.XL
            else -> Elevation.XS
        }
    }

    /**
     * Writes the same codes that deserialize reads, so each constant round-trips to itself.
     */
    override fun serialize(encoder: Encoder, value: Elevation) {
        val string =
            when (value) {
                Elevation.NONE -> 0
                Elevation.XS -> 1
                Elevation.SM -> 2
                Elevation.MD -> 3
                Elevation.LG -> 4
                Elevation.XL -> 5
            }
        encoder.encodeInt(string)
    }
}
