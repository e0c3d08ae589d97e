package privavan.guestselection

import app.checkin.flow.IxmeRenHeaderButton
import app.notice.TextNotice

/** What the passport guest selection screen shows. */
sealed class PassportGuestSelectionDisplay {

    data class Display(
        val headerButton: IxmeRenHeaderButton,
        val title: String,
        val notice: TextNotice,
        val guestsSelector: Counter,
        val childrenSelector: Counter,
        val primaryButtonText: String,
        val onPrimaryButtonClick: () -> Unit,
    ) : PassportGuestSelectionDisplay()

    /** A counter from min to max that starts at initialNumber and reports each change. */
    data class Counter(
        val title: String,
        val label: String,
        val min: Int,
        val max: Int,
        val onUpdate: (Int) -> Unit,
        val initialNumber: Int,
    )
}
