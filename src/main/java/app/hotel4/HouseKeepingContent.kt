/*
 * Housekeeping opt-in settings held in mutable properties; changing one after construction also
 * changes this data class's equals and hashCode.
 */
package app.hotel4

import java.time.LocalTime

data class HouseKeepingContent(
    var flipOptInStatus: Boolean,
    var optInWindowStartTime: LocalTime,
    var optInWindowEndTime: LocalTime,
    var raisedThisMonth: Int,
    var raisedThisYear: Int,
    var donationPerNight: Int,
    var moreInfoVideo: String,
    var supportsCitizenMovement: Boolean
)
