/*
 * Enumerates the kinds of messaging session, each paired with the fixed lowercase string held in
 * its type property.
 */
package com.ralretia.app.presentation.ui.chat_salesforce.model

import androidx.annotation.Keep

@Keep
enum class MessagingSessionType(val type: String) {
    IMPORT_BOOKING("import_booking"),
    EXTRA_SERVICES("extra_services"),
    CHANGE_DATES("change_reservation_dates"),
    CHANGE_GUESTS("change_reservation_guests"),
    CANCEL_BOOKING("booking_cancellation"),
    PLUS_MEMBERSHIP("plus_membership"),
    NONE("")
}
