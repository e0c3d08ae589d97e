/*
 * Holds eleven strings for booking confirmation step one, step two and the notification toggle. A
 * default-constructed instance carries dotted lookup keys, while one returned by the builder's
 * fetch carries whatever the source returned for each key.
 */
package booking.confirmation2

/**
 * Because every default is a key, BookingConfirmationText().toBuilder() yields a loader that asks
 * the source for all eleven keys.
 */
data class BookingConfirmationText(
    val stepTwoOtherTitle: String = "booking_confirmation.step_two.other_topics.title",
    val stepTwoOtherAddToCalendar: String = "booking_confirmation.step_two.other_topics.add_to_calendar",
    val stepTwoOtherBookings: String = "booking_confirmation.step_two.other_topics.see_bookings",
    val stepTwoOtherQuestions: String = "booking_confirmation.step_two.other_topics.questions",
    val stepOneConfirmTitle: String = "booking_confirmation.step_one.confirmation_title",
    val stepOneConfirmDescription: String = "booking_confirmation.step_one.confirmation_description",
    val stepTwoCheckIn: String = "booking_confirmation.step_two.checkin",
    val stepTwoCheckOut: String = "booking_confirmation.step_two.checkout",
    val stepTwoConfirmButton: String = "booking_confirmation.step_two.confirm",
    val notificationsSwitchTitle: String = "booking_confirmation.notification_toggle.title",
    val notificationsSwitchDescription: String = "booking_confirmation.notification_toggle.description",
)
