/*
 * Turns check-in state and three flags into the texts of the check-in success screen, translating
 * each field through Translate. The room number goes into two texts by the [ROOM] placeholder, and
 * the breakfast hours are formatted from the hotel's breakfast configuration. Sections that are
 * left out come back as null fields rather than empty strings.
 */
package checkin.success.mapper

import app.accessibility5.CmCollapsibleRowAccessibilityDisplay
import app.checkin.success.CheckinSuccessDisplay
import app.checkin4.CheckinStatesData
import app.translate.Translate
import locale.LocalizedDateTimeFormatter

/**
 * Builds the check-in success screen: the access texts always, the housekeeping row when asked
 * for, the breakfast row when the hotel has a breakfast configuration (with its opening hours),
 * and the extra key card button only when it is visible and a key can be created.
 */
class CheckinSuccessDisplayMapper(
    private val translate: Translate,
    private val dateTimeFormatter: LocalizedDateTimeFormatter,
) {

    /**
     * Each translation suspends and they run one after another in argument order; nothing is
     * cached, so every call builds a new display.
     */
    suspend fun map(
        checkin: CheckinStatesData,
        addExtraCardVisible: Boolean,
        showHousekeeping: Boolean,
        isAbleToCreateKey: Boolean,
    ): CheckinSuccessDisplay {
        // Prefers the room in the check-in state, then the reservation's; with neither it is an
        // empty string, so [ROOM] is replaced by nothing.
        val room = checkin.assignedRoom ?: checkin.reservationDetails.assignedRoom.orEmpty()
        // Both header halves are kept in locals because they are used twice: on their own and
        // joined as the content description.
        val upper = translate.translate("checkin_success.page_header.upper")
        val lower = translate.translate("checkin_success.page_header.lower")
        // When this is null all four breakfast fields are null; otherwise the hotel's own
        // description is used before the translated default.
        val breakfast = checkin.reservationDetails.hotelDetails.breakfastConfiguration
        // Hour without a leading zero, minutes and a day-period marker, so 07:00 to 10:30 reads
        // like 7:00 AM - 10:30 AM.
        val timeFormat = dateTimeFormatter.ofPattern("h:mm a")
        // The content description joins upper and lower with one space so both are read as one
        // phrase; each housekeeping field is null unless showHousekeeping.
        return CheckinSuccessDisplay(
            pageHeaderUpper = upper,
            pageHeaderLower = lower,
            pageHeaderContentDescription = "$upper $lower",
            header = translate.translate("checkin_success.header", "[ROOM]" to room),
            accessHeader = translate.translate("checkin_success.access.title"),
            accessDescription = translate.translate("checkin_success.access.description"),
            accessElevatorHeader = translate.translate("checkin_success.access.elevator.title"),
            accessElevatorDescription = translate.translate("checkin_success.access.elevator.description"),
            accessRoomHeader = translate.translate("checkin_success.access.room.title"),
            accessRoomDescription = translate.translate("checkin_success.access.room.description", "[ROOM]" to room),
            accessNightHeader = translate.translate("checkin_success.access.night.title"),
            accessNightDescription = translate.translate("checkin_success.access.night.description"),
            hotelGuideHeader = translate.translate("checkin_success.hotel_guide.title"),
            hotelGuideDescription = translate.translate("checkin_success.hotel_guide.description"),
            hotelGuideButton = translate.translate("checkin_success.hotel_guide.button"),
            breakfastHeader = breakfast?.let { translate.translate("checkin_success.breakfast.title") },
            breakfastDescription = breakfast?.let { it.description ?: translate.translate("checkin_success.breakfast.description") },
            breakfastButton = breakfast?.let { translate.translate("checkin_success.breakfast.button") },
            breakfastText = breakfast?.let { "${timeFormat.format(it.startTime)} - ${timeFormat.format(it.endTime)}" },
            housekeepingHeader = if (showHousekeeping) translate.translate("checkin_success.housekeeping.title") else null,
            housekeepingDescription = if (showHousekeeping) translate.translate("checkin_success.housekeeping.description") else null,
            housekeepingButton = if (showHousekeeping) translate.translate("checkin_success.housekeeping.button") else null,
            notificationHeader = translate.translate("checkin_success.notifications.title"),
            notificationDescription = translate.translate("checkin_success.notifications.description"),
            keyCardButton = if (addExtraCardVisible && isAbleToCreateKey) {
                // Needs both flags: visible and able to create a key. If either is false the
                // button is null.
                translate.translate("checkin_success.extra_keycard.button")
            } else {
                null
            },
            collapsibleRowDisplayAccessibility = CmCollapsibleRowAccessibilityDisplay(
                expand = translate.translate("accessibility.collapsible_row.expand"),
                collapse = translate.translate("accessibility.collapsible_row.collapse"),
            ),
            cleaningAccessibilityAction = translate.translate("accessibility.checkin_success.cleaning_action"),
            breakfastAccessibilityAction = translate.translate("accessibility.checkin_success.breakfast_action"),
            hotelGuideAccessibilityAction = translate.translate("accessibility.checkin_success.hotel_guide_action"),
            keyCardAccessibilityAction = translate.translate("accessibility.checkin_success.keycard_action"),
        )
    }
}
