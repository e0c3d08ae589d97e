package app.preview

import app.booking.success2.BookingSuccessAction
import app.booking.success2.BookingSuccessState
import app.booking.success2.BookingSuccessTag
import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.ui.model.ToggleDisplay

object PreviewDataProvider {
    /**
     * Wraps the full sample display data in Loading, so the loading preview still has every field
     * populated.
     */
    fun createPreviewState(): BookingSuccessState.Loading{
        return BookingSuccessState.Loading(createSampleData())
    }

    /**
     * Every field is fixed sample text. The maps action carries the same address string as
     * location, so both stay in step.
     */
    fun createSampleData():BookingSuccessState.Display2 {
        // With isShowing = true the notification sheet renders open, and with enabled and
        // switchStatus both true the toggle shows as on.
        return BookingSuccessState.Display2(
            headline = "Thank you Alex",
            date = "See you in Rome 28 May 2024",

            email_header = "also emailed to (check spam)",
            email_value = "alex@mail.example",

            stayname = "Sample Hotel Central Street",
            location = "1 Sample Street, 00000 Rome, Italy",
            locationButtonEvent = BookingSuccessAction.OpenMaps("1 Sample Street, 00000 Rome, Italy"),

            guest_header = "guests:",
            guest = "2",
            room_header = "rooms:" ,
            room = "1",
            booking_code_header = "booking code:" ,

            booking_code_value = "CM123456-0001" ,

            imageUrl = "https://images.example/room-image.jpg",

            checkin_desc = "check-in:",
            checkin_value = "28 May 2024",
            checkin_time = "15:00",

            checkout_desc = "check-out:",
            checkout_value = "30 May 2024",
            checkout_time = "11:00",


            notificationSheetDisplay = ToggleDisplay(
                promptHeader = "turn on notifications",
                promptContent = "you’ll know when to check-in and out",
                enabled = true,
                switchStatus = true
            ),
            notificationSheetEvent = BottomSheetRequestPermissionData(
                title = "Turn on notifications",
                isShowing = true,
                confirmButtonText = "Allow",
                dismissButtonText = "Not now",
                permissionKind = PermissionKind.NOTIFICATION
            ),
            notificationSheetConfirm = BookingSuccessAction.NotificationSheetConfirm(true),
            notificationSwitchChange = false,
            questionHeader = "anything else",
            questionsTags = listOf(
                BookingSuccessTag("add to calendar", BookingSuccessAction.OpenBookingOverview),
                BookingSuccessTag("see your bookings", BookingSuccessAction.OpenBookingOverview),
                BookingSuccessTag("questions?", BookingSuccessAction.OpenChat)
            ),

            completeButtonText = "great, i'm done"
        )
    }

}
