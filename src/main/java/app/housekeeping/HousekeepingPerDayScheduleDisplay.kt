/*
 * One immutable schedule row: date, description, a nullable Int colour, an attribute and a loading
 * flag.
 */
package app.housekeeping

import housekeeping3.HousekeepingPerDayAttribute

data class HousekeepingPerDayScheduleDisplay(
    val date: String,
    val description: String,
    val descriptionColor: Int?,
    val attribute: HousekeepingPerDayAttribute,
    val isLoading: Boolean
)
