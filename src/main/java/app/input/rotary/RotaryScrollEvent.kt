/*
 * Holds one rotary input event: vertical and horizontal scroll in pixels, the event uptime and the
 * source device id. Its fields are private and it is not a data class, so equality, hashing and
 * text form are written by hand over all four fields.
 */
package app.input.rotary

class RotaryScrollEvent(
    private val verticalScrollPixels : Float,
    private val horizontalScrollPixels : Float,
    private val uptimeMillis : Long,
    private val inputDeviceId : Int
) {

    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.inputDeviceId == inputDeviceId
    }

    override fun hashCode(): Int {
        // Combines the four field hashes in declaration order, using multiplier 31 at each step.
        return ((verticalScrollPixels.hashCode() * 31 + horizontalScrollPixels.hashCode()) * 31 +
            uptimeMillis.hashCode()) * 31 + inputDeviceId.hashCode()
    }

    override fun toString(): String {
        // The device id is printed under the label deviceId, not inputDeviceId.
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis," +
            "deviceId=$inputDeviceId)"
    }
}
