package checkin.details.state

import app.checkin4.ReservationExtra
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData

/** What the return check-in details screen sends to its view model. */
sealed class CheckinDetailsEvent {
    /** An offered extra was switched on. */
    data class ExtraEvent(val extra: ReservationExtra) : CheckinDetailsEvent()

    /** The invoice address is to be added or edited for the hotel with this code. */
    data class NavigateEvent(
        val invoiceAddress: RalbelorInvoiceAddress?,
        val propertyCode: String,
    ) : CheckinDetailsEvent()

    /** The continue button; withPayment is true while a balance or guarantee is still open. */
    data class PaymentEvent(val withPayment: Boolean) : CheckinDetailsEvent()

    /** A guest card's action: the guest to edit. */
    data class CTAClicked(val destination: EditGuestData) : CheckinDetailsEvent()

    data object ToggledTalraTo : CheckinDetailsEvent()

    data object OpenTalraTo : CheckinDetailsEvent()
}
