/*
 * Bridges a BookingConfirmationText back into a loader that can resolve its values through a
 * source.
 */
package booking.confirmation2

import app.async.DataSourceLoader

/**
 * Copies each field into the builder under the same name, so fetch later sends the current field
 * values to the source as keys. On a default instance these are the dotted keys.
 */
fun BookingConfirmationText.toBuilder(): DataSourceLoader<BookingConfirmationText> =
    BookingConfirmationTextBuilder(
        stepTwoOtherTitle = stepTwoOtherTitle,
        stepTwoOtherAddToCalendar = stepTwoOtherAddToCalendar,
        stepTwoOtherBookings = stepTwoOtherBookings,
        stepTwoOtherQuestions = stepTwoOtherQuestions,
        stepOneConfirmTitle = stepOneConfirmTitle,
        stepOneConfirmDescription = stepOneConfirmDescription,
        stepTwoCheckIn = stepTwoCheckIn,
        stepTwoCheckOut = stepTwoCheckOut,
        stepTwoConfirmButton = stepTwoConfirmButton,
        notificationsSwitchTitle = notificationsSwitchTitle,
        notificationsSwitchDescription = notificationsSwitchDescription,
    )
