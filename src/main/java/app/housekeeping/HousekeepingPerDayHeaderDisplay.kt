/*
 * Immutable header values: four Boolean flags plus text labels, of which only switchTitle may be
 * null.
 */
package app.housekeeping

/**
 * Data class equality and copy cover all twelve fields.
 */
data class HousekeepingPerDayHeaderDisplay(
    val housekeepingOptIn: Boolean,
    val housekeepingEnabled: Boolean,
    val switchTitle: String?,
    val isRootFragment: Boolean,
    val headerTitle: String,
    val headerDescription: String,
    val moreInfoButton: String,
    val environment: String,
    val environmentEmoji: String,
    val movementSupported: Boolean,
    val scheduleTitle: String,
    val cleaningInfoButton: String
)
