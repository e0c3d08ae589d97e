/*
 * Groups the text for a check-in success display: a page header, access instructions, optional
 * hotel guide, breakfast, housekeeping and key card sections, and accessibility texts.
 */
package app.checkin.success

import app.accessibility5.CmCollapsibleRowAccessibilityDisplay as CollapsibleRowAccessibility

/**
 * Only the hotel guide, breakfast, housekeeping, notificationHeader and keyCardButton fields
 * accept null. notificationDescription is non-null even though its header is nullable, and every
 * accessibility action string is required.
 */
data class CheckinSuccessDisplay(
    val pageHeaderUpper: String,
    val pageHeaderLower: String,
    val pageHeaderContentDescription: String,
    val header: String,
    val accessHeader: String,
    val accessDescription: String,
    val accessElevatorHeader: String,
    val accessElevatorDescription: String,
    val accessRoomHeader: String,
    val accessRoomDescription: String,
    val accessNightHeader: String,
    val accessNightDescription: String,
    val hotelGuideHeader: String?,
    val hotelGuideDescription: String?,
    val hotelGuideButton: String?,
    val breakfastHeader: String?,
    val breakfastDescription: String?,
    val breakfastButton: String?,
    val breakfastText: String?,
    val housekeepingHeader: String?,
    val housekeepingDescription: String?,
    val housekeepingButton: String?,
    val notificationHeader: String?,
    val notificationDescription: String,
    val keyCardButton: String?,
    val collapsibleRowDisplayAccessibility: CollapsibleRowAccessibility,
    val cleaningAccessibilityAction: String,
    val breakfastAccessibilityAction: String,
    val hotelGuideAccessibilityAction: String,
    val keyCardAccessibilityAction: String,
)
