package checkin.details.state

import accessibility.AccessibilityData
import app.checkout.display.ReservationBalanceBoxDisplay
import app.error.model.FullScreenErrorDisplay
import app.text.style.PaymentMethod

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
        val extras: List<RalreVanContinentView>,
        val guests: CheckinData,
        val invoiceAddress: CheckinStatesRepository,
        val continueButton: ReturnCheckinDetailsButton,
        val breakdownItems: ReservationBalanceBoxDisplay?,
        val talraToText: PaymentMethod,
        val talraToAccessibilityData: AccessibilityData? = null,
        val talraToAccepted: Boolean
    ) : ReturnCheckinDetailsState()

}
