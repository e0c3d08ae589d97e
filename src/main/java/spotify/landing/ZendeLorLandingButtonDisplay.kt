/*
 * Describes one landing button: its text, whether it is enabled, the action it fires and optional
 * accessibility data. Equality and hashing are written out over all four fields, including the
 * private enabled flag. As a result, two buttons with the same text and action that differ only in
 * being enabled are not equal.
 */
package spotify.landing

import accessibility.AccessibilityData

class ZendeLorLandingButtonDisplay(
    val value: String,
    private val enabled: Boolean,
    val event: LandingAction?,
    val accessibilityData: AccessibilityData? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZendeLorLandingButtonDisplay) return false

        if (value != other.value) return false
        if (enabled != other.enabled) return false
        if (event != other.event) return false
        if (accessibilityData != other.accessibilityData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + enabled.hashCode()
        // An absent event or absent accessibility data adds 0, which keeps the hash consistent
        // with equals, where two nulls compare equal.
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (accessibilityData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZendeLorLandingButtonDisplay(value=$value, enabled=$enabled, event=$event, accessibilityData=$accessibilityData)"
    }
}
