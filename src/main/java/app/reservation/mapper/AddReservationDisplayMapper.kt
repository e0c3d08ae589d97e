/*
 * Builds the display state for the two steps of importing a booking: entering a booking code, then
 * entering a last name. Each mapping call translates every visible text and accessibility hint
 * through Translate by key, and takes the back-button accessibility data from
 * AccessibilityDataMapper. Enabled and loading flags come from the caller's current input. The
 * mapper keeps no state of its own, so callers rebuild the whole screen state whenever the input
 * or loading flag changes.
 */
package app.reservation.mapper

import accessibility.AccessibilityData
import app.accessibility.AccessibilityDataMapper
import app.translate.Translate
import reservation.display2.AddReservationButtonDisplay
import reservation.display2.AddReservationEntryDisplay
import reservation.display2.BookingCodeEvent.ConfirmBookingCode
import reservation.display2.BookingCodeEvent.ConfirmName
import reservation.display2.BookingCodeEvent.OpenEmail
import reservation.display2.BookingCodeEvent.OpenHelp
import reservation.display2.BookingCodeEvent.PasteCode
import reservation.display2.BookingCodeState

/**
 * Both dependencies are called on every mapping call, and no results are cached in this class.
 */
class AddReservationDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {
    /**
     * With the defaults, this returns an empty, idle code screen. While loading, the code field
     * and the help and email buttons are disabled, and the add button shows loading, but the paste
     * button stays enabled. The add button is enabled only for non-blank code: "  " gives a
     * disabled button, while "ABC123" enables it even when loading is true.
     */
    suspend fun mapCodeDisplay(
        code: String? = null,
        loading: Boolean = false
    ): BookingCodeState.Code {
        // Each accessibility label reuses its button's title key, so screen readers announce the
        // same text that is shown on screen.
        return BookingCodeState.Code(
            backButtonAccessibilityData = accessibilityDataMapper.mapBackButton(),
            title = translate.translate("import_booking_code.title"),
            description = translate.translate("import_booking_code.subtitle"),
            codeField = AddReservationEntryDisplay(
                label = translate.translate("import_booking_code.textfield.code.placeholder"),
                value = code,
                enabled = !loading,
                null
            ),
            nextButton = AddReservationButtonDisplay(
                title = translate.translate("import_booking_code.button.add_booking"),
                enabled = !code.isNullOrBlank(),
                loading = loading,
                event = ConfirmBookingCode,
                accessibilityData = AccessibilityData(
                    action = translate.translate("accessibility.import_booking_code.button.add_booking.hint"),
                    label = translate.translate("import_booking_code.button.add_booking")
                )
            ),
            helpButton = AddReservationButtonDisplay(
                title = translate.translate("import_booking_code.button.help"),
                enabled = !loading,
                event = OpenHelp,
                accessibilityData = AccessibilityData(
                    action = translate.translate("accessibility.import_booking_code.button.help.hint"),
                    label = translate.translate("import_booking_code.button.help")
                )
            ),
            emailButton = AddReservationButtonDisplay(
                title = translate.translate("import_booking_code.button.open_email"),
                enabled = !loading,
                event = OpenEmail,
                accessibilityData = AccessibilityData(
                    action = translate.translate("accessibility.import_booking_code.button.open_email.hint"),
                    label = translate.translate("import_booking_code.button.open_email")
                )
            ),
            pasteButton = AddReservationButtonDisplay(
                title = translate.translate("import_booking_code.textfield.code.paste_clipboard"),
                enabled = true,
                event = PasteCode
            )
        )
    }

    /**
     * This screen takes no loading flag, so the name field is always enabled. The next button
     * needs a non-blank name, so null, "" or whitespace keep it disabled.
     */
    suspend fun mapNameDisplay(name: String? = null): BookingCodeState.Name = BookingCodeState.Name(
        backButtonAccessibilityData = accessibilityDataMapper.mapBackButton(),
        title = translate.translate("import_booking_name.title"),
        description = translate.translate("import_booking_name.subtitle"),
        nameField = AddReservationEntryDisplay(
            label = translate.translate("import_booking_name.textfield.last_name.placeholder"),
            value = name,
            enabled = true,
            null
        ),
        nextButton = AddReservationButtonDisplay(
            title = translate.translate("import_booking_name.button.next"),
            enabled = !name.isNullOrBlank(),
            event = ConfirmName,
            accessibilityData = AccessibilityData(
                action = translate.translate("need this"),
                label = translate.translate("import_booking_name.button.next")
            )
        )
    )

    companion object
}
