/*
 * Supplies fixed sample data for previews of the booking success state. createSampleData builds
 * one fully filled Display value with hotel, guest, room and stay dates, a notification toggle, a
 * permission sheet and three action tags. createPreviewState wraps that same sample in a Loading
 * state.
 */
package app.preview

import app.booking.success2.BookingSuccessAction
import app.booking.success2.BookingSuccessState
import app.booking.success2.BookingSuccessTag
import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.ui.model.ToggleDisplay

/**
 * Holds no fields, so each call builds new state objects.
 */
object PreviewDataProvider {
    /**
     * Loading is built around a complete Display value, here a fresh copy of the sample from
     * createSampleData.
     */
    fun createPreviewState(): BookingSuccessState.Loading{
        return BookingSuccessState.Loading(createSampleData())
    }

    /**
     * The address in hotelAddressEvent repeats hotelAddress, so a change to one needs the same
     * change to the other. showNotificationSheet is false, so the sheet data is filled in but
     * marked as not shown. Two of the three tags share OpenBookingOverview.
     */
    fun createSampleData():BookingSuccessState.Display {
        // With enabled and toggled both true the toggle shows as on.
        return BookingSuccessState.Display(
            celebratoryTitle = "Thank you Alex",
            celebratoryDescription = "See you in Rome 28 May 2024",

            emailText = "also emailed to (check spam)",
            email = "alex@mail.example",

            hotelName = "Sample Hotel Central Street",
            hotelAddress = "1 Sample Street, 00000 Rome, Italy",
            hotelAddressEvent = BookingSuccessAction.OpenMaps("1 Sample Street, 00000 Rome, Italy"),

            guestsLabel = "guests:",
            guests = "2",
            roomsLabel = "rooms:" ,
            rooms = "1",
            bookingCodeLabel = "booking code:" ,

            bookingCode = "CM123456-0001" ,

            roomImageUrl = "https://images.example/room-image.jpg",

            checkinLabel = "check-in:",
            checkinDate = "28 May 2024",
            checkinTime = "15:00",

            checkoutLabel = "check-out:",
            checkoutDate = "30 May 2024",
            checkoutTime = "11:00",


            notificationDisplay = ToggleDisplay(
                label = "turn on notifications",
                description = "you’ll know when to check-in and out",
                enabled = true,
                toggled = true
            ),
            notificationSheetDisplay = BottomSheetRequestPermissionData(
                header = "Turn on notifications",
                goToSettings = true,
                primaryButtonText = "Allow",
                secondaryButtonText = "Not now",
                permission = PermissionKind.NOTIFICATION
            ),
            notificationConfirmSheetEvent = BookingSuccessAction.NotificationSheetConfirm(true),
            showNotificationSheet = false,
            tagsHeader = "anything else",
            tags = listOf(
                BookingSuccessTag("add to calendar", BookingSuccessAction.OpenBookingOverview),
                BookingSuccessTag("see your bookings", BookingSuccessAction.OpenBookingOverview),
                BookingSuccessTag("questions?", BookingSuccessAction.OpenChat)
            ),

            doneButton = "great, i'm done"
        )
    }

}
