/*
 * Lets kotlinx.serialization handle BigDecimal, describing it as a DOUBLE primitive while decoding
 * from text.
 */
package app.model

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)

    /**
     * Reads the value as a string and parses it; text that is not a number makes toBigDecimal
     * throw NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): BigDecimal = decoder.decodeString().toBigDecimal()
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // Writes the Double conversion of the value rather than its text form.
        encoder.encodeDouble(value.toDouble())
    }
}
