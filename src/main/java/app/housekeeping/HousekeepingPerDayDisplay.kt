/*
 * Groups header, footer, schedule rows and optional donation and toast texts into one immutable
 * value.
 */
package app.housekeeping

/**
 * donated is a nullable Boolean, so null is a third state besides true and false.
 */
data class HousekeepingPerDayDisplay(
    val housekeepingHeader: HousekeepingPerDayHeaderDisplay,
    val housekeepingFooter: HousekeepingPerDayFooterDisplay,
    val housekeepingSchedule: List<HousekeepingPerDayScheduleDisplay>,
    val donatedAmount: String?,
    val donatedTitle: String?,
    val moreInfo: String?,
    val donated: Boolean?,
    val switchesLoading: Boolean,
    val toastTitle: String?,
    val movementSupported: Boolean
)
