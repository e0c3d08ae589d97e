/*
 * Serializes kotlinx-datetime Instant values as one string. Writing uses Instant.toString() and
 * reading uses Instant.parse, so both directions share the same ISO-8601 text form.
 */
package time.serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
    /**
     * Text that Instant.parse rejects throws during decoding, and there is no fallback value.
     */
    override fun deserialize(decoder: Decoder) = Instant.parse(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }
}
