/*
 * Models the screen as either loaded content or loading, where both states carry the full set of
 * display fields.
 */
package app.booking.success2

import app.permission.sheet.BottomSheetRequestPermissionData
import app.ui.model.ToggleDisplay

sealed class BookingSuccessState
{
    // Every label and value arrives as a ready string, and only the description and image URL may
    // be null.
    data class Display(
        val celebratoryTitle: String,
        val celebratoryDescription: String?,
        val emailText: String,
        val email: String,
        val hotelName: String,
        val hotelAddress: String,
        val hotelAddressEvent: BookingSuccessAction,
        val guestsLabel: String,
        val guests: String,
        val roomsLabel: String,
        val rooms: String,
        val bookingCodeLabel: String,
        val bookingCode: String,
        val roomImageUrl: String?,
        val checkinLabel: String,
        val checkinDate: String,
        val checkinTime: String,
        val checkoutLabel: String,
        val checkoutDate: String,
        val checkoutTime: String,
        val notificationDisplay: ToggleDisplay,
        val notificationSheetDisplay: BottomSheetRequestPermissionData,
        val notificationConfirmSheetEvent: BookingSuccessAction,
        val showNotificationSheet: Boolean,
        val tagsHeader: String,
        val tags: List<BookingSuccessTag>,
        val doneButton: String
    ): BookingSuccessState()

    // Wrapping a whole Display avoids nullable fields, so loading can show placeholder text in the
    // same layout.
    data class Loading(val placeholderData: Display): BookingSuccessState()
}
