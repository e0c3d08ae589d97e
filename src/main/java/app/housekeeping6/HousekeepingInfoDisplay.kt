/*
 * Immutable holder for sixteen pieces of ready-to-show text. It has no logic of its own, and
 * equality, hashing and copy come from the data class.
 */
package app.housekeeping6

/**
 * Amounts are Strings, so any number or currency formatting must be done before this object is
 * built.
 */
data class HousekeepingInfoDisplay(
    val title: String,
    val description: String,
    val movementTitle: String,
    val movementDescription: String,
    val raisedTitle: String,
    val monthlyAmount: String,
    val monthlyText: String,
    val yearlyAmount: String,
    val yearlyText: String,
    val moreInfoMedia: String,
    val moreInfoText: String,
    val cleaningInfoHeader: String,
    val cleaningInfoLightHeader: String,
    val cleaningInfoLightDescription: String,
    val cleaningInfoFullHeader: String,
    val cleaningInfoFullDescription: String,
)
