/*
 * Turns a reservation's cancellation info into the texts of a cancel dialog. mapDisplay picks one
 * of two builders by canBeCancelled. The cancellable builder shows a reason-specific or fallback
 * body, a fee formatted in the hotel's currency, and accept and dismiss buttons. The other shows
 * an error body, button labels chosen by disqualifier, and a prefilled chat message carrying the
 * reservation's segment code. Visible texts go through translate, and the cancellable builder
 * treats a key returned unchanged as having no translation.
 */
package checkin.permission

import app.booking.cancellation.CancellationDisqualifier
import app.booking.cancellation.CancellationInfo
import app.checkin4.ReservationDetails
import app.hotel4.HotelDetails
import app.translate.Translate
import checkin.cancelDialog.CheckinOverviewCancelDialogDisplay
import pricing.PriceCurrencyMapper
import java.text.NumberFormat

class CheckinOverviewCancelDialogDisplayMapper(
    private val translate: Translate,
    private val currencyMapper: PriceCurrencyMapper
) {
    /**
     * Formatting uses the hotel's currency code.
     */
    private fun currencyFormat(hotel: HotelDetails): NumberFormat =
        currencyMapper.numberFormat(hotel.currencyCode)

    private suspend fun mapCancellableDisplay(info: CancellationInfo, details: ReservationDetails): CheckinOverviewCancelDialogDisplay {
        val currencyFormat = currencyFormat(details.hotelDetails)

        // The cancellation code is substituted into the key, so a code ABC gives
        // checkin_overview.cancel_dialog.terms.ABC.
        val hintInputText = "checkin_overview.cancel_dialog.terms.[REASON]".replace(
            "[REASON]",
            info.cancellationCode
        )
        val hintTranslated = translate.translate(hintInputText)
        // An unchanged key means there is no text for this reason
        val hint = if (hintTranslated != hintInputText) hintTranslated else null
        // Body precedence: reason-specific text first, then the fee fallback when the fee is
        // present and above zero, otherwise the no-fee fallback, which also covers a null, zero or
        // negative fee.
        val hintTr = hint ?: info.cancellationFee
            ?.takeIf { it > 0.0 }
            ?.let { translate.translate("checkin_overview.cancel_dialog.terms.fallback") }
            ?: translate.translate("checkin_overview.cancel_dialog.terms.no_fee_fallback")

        return CheckinOverviewCancelDialogDisplay(
            title = translate.translate("checkin_overview.cancel_dialog.title"),
            body = hintTr,
            amount = translate.translate("checkin_overview.cancel_dialog.fee_text"),
            amountValue = info.cancellationFee?.let { currencyMapper.format(it, currencyFormat) },
            disqualifier = info.disqualifier,
            primaryButtonText = translate.translate("checkin_overview.cancel_dialog.accept_button"),
            secondaryButtonText = translate.translate("checkin_overview.cancel_dialog.dismiss_button"),
            tertiaryButtonText = null,
            initialMessage = null
        )
    }

    /**
     * details is read only for segmentCode, which fills the [CONFIRMATION_NUMBER] placeholder of
     * the chat message.
     */
    private suspend fun mapUnCancellableDisplay(info: CancellationInfo, details: ReservationDetails): CheckinOverviewCancelDialogDisplay {
        return CheckinOverviewCancelDialogDisplay(
            title = translate.translate("checkin_overview.cancel_dialog.error.title"),
            body = info.disqualifier?.disqualifier
                ?.let { "checkin_overview.cancel_dialog.error.[REASON]".replace("[REASON]", it) }
                ?.let { translate.translate(it) }
                ?: "",
            amount = null,
            amountValue = null,
            disqualifier = info.disqualifier,
            primaryButtonText = null,
            secondaryButtonText = translate.translate(when (info.disqualifier) {
                // The two invalid-reservation reasons put chat in the secondary slot, while every
                // other reason, including null, puts dismiss there.
                CancellationDisqualifier.AMADEUS_INVALID_RESERVATION -> "checkin_overview.cancel_dialog.error.chat_button"
                CancellationDisqualifier.RALBELOR_INVALID_RESERVATION -> "checkin_overview.cancel_dialog.error.chat_button"

                CancellationDisqualifier.AMADEUS_NOT_DIRECT -> "checkin_overview.cancel_dialog.error.dismiss_button"
                CancellationDisqualifier.AMADEUS_CANNOT_BE_CALCULATED -> "checkin_overview.cancel_dialog.error.dismiss_button"
                CancellationDisqualifier.RALBELOR_NO_FOLIOS -> "checkin_overview.cancel_dialog.error.dismiss_button"
                CancellationDisqualifier.RALBELOR_INVALID_CHANNEL -> "checkin_overview.cancel_dialog.error.dismiss_button"
                null -> "checkin_overview.cancel_dialog.error.dismiss_button"
            }),
            tertiaryButtonText = translate.translate(when (info.disqualifier) {
                // This mirrors the secondary choice, so the chat label appears in exactly one of
                // the two slots and the other slot holds a dismiss label.
                CancellationDisqualifier.AMADEUS_INVALID_RESERVATION -> "checkin_overview.cancel_dialog.error.alternative_dismiss_button"
                CancellationDisqualifier.RALBELOR_INVALID_RESERVATION -> "checkin_overview.cancel_dialog.error.alternative_dismiss_button"

                CancellationDisqualifier.AMADEUS_NOT_DIRECT -> "checkin_overview.cancel_dialog.error.chat_button"
                CancellationDisqualifier.AMADEUS_CANNOT_BE_CALCULATED -> "checkin_overview.cancel_dialog.error.chat_button"
                CancellationDisqualifier.RALBELOR_NO_FOLIOS -> "checkin_overview.cancel_dialog.error.chat_button"
                CancellationDisqualifier.RALBELOR_INVALID_CHANNEL -> "checkin_overview.cancel_dialog.error.chat_button"
                null -> "checkin_overview.cancel_dialog.error.chat_button"
            }),
            initialMessage = translate.translate(
                "checkin.overview.cancel_dialog.chat_message",
                "[CONFIRMATION_NUMBER]" to details.segmentCode
            )
        )
    }

    /**
     * Both builders pass the disqualifier through unchanged, so callers can still tell which
     * reason produced the dialog.
     */
    suspend fun mapDisplay(info: CancellationInfo, details: ReservationDetails): CheckinOverviewCancelDialogDisplay {
        return if (info.canBeCancelled) mapCancellableDisplay(info, details)
        else mapUnCancellableDisplay(info, details)
    }

    /**
     * An empty companion still gives a target for extension members declared on the class's
     * Companion.
     */
    companion object {}
}
