package checkin.details.state

import accessibility.AccessibilityData
import app.checkout.display.ReservationBalanceBoxDisplay
import app.error.model.FullScreenErrorDisplay
import app.ui.model.ToggleDisplay
import androidx.compose.ui.text.AnnotatedString
import cards.GuestsCardDisplay

public sealed class ReturnCheckinDetailsState {

    /** Nothing to show yet: the check-in states have not arrived. */
    public data object Empty : ReturnCheckinDetailsState()

    /**
     * Loading carries a full Data value as placeholder content, so it has the same fields as the
     * loaded state.
     */
    public data class Loading(
        public val placeholder: Data
    ) : ReturnCheckinDetailsState()

    public data class Error(
        public val data: FullScreenErrorDisplay
    ) : ReturnCheckinDetailsState()

    /**
     * talraToAccepted has no default and must always be given.
     */
    public data class Data(
        val title: String,
        val extrasHeader: String,
        val extras: List<ReturnCheckinDetailsItem>,
        val guests: ReturnCheckinDetailsGuests,
        val invoiceAddress: ReturnCheckinDetailsInvoice,
        val continueButton: ReturnCheckinDetailsButton,
        val breakdownItems: ReservationBalanceBoxDisplay?,
        val talraToText: AnnotatedString,
        val talraToAccessibilityData: AccessibilityData? = null,
        val talraToAccepted: Boolean
    ) : ReturnCheckinDetailsState()

}

/** One extra: its toggle line, the text under it and the event its toggle raises. */
public data class ReturnCheckinDetailsItem(
    val toggle: ToggleDisplay,
    val description: String,
    val event: CheckinDetailsEvent? = null,
)

/** The guests card of the return check-in details. */
public data class ReturnCheckinDetailsGuests(
    val overview: GuestsCardDisplay,
)

/** The invoice address card: its title, company and address lines, and its edit button. */
public data class ReturnCheckinDetailsInvoice(
    val title: String,
    val companyName: String?,
    val address: String?,
    val button: ReturnCheckinDetailsButton,
)
