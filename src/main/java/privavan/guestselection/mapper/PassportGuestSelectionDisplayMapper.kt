/*
 * Builds the model for the passport guest-selection screen. mapDisplay fills a
 * PassportGuestSelectionDisplay.Display by calling the private builders for the help header
 * button, the notice and the two counters. Each visible string comes from Translate by a fixed
 * key. Callbacks pass through unchanged, so the mapper keeps no state between calls.
 */
package privavan.guestselection.mapper

import app.checkin.flow.IxmeRenHeaderButton
import app.error.FullScreenErrorDisplayMapper
import app.notice.TextNotice
import app.snackbar.Emoji
import app.translate.Translate
import privavan.guestselection.PassportGuestSelectionDisplay

class PassportGuestSelectionDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorMapper: FullScreenErrorDisplayMapper
) {

    /**
     * The children counter always starts at 0 and is bounded to 0..1, so at most one child can be
     * chosen, whatever was selected before.
     */
    private suspend fun mapChildrenSelectorDisplay(
        onUpdate: (Int) -> Unit,
    ) = PassportGuestSelectionDisplay.Counter(
        title = translate.translate("passport_guests_selector.children_counter.title"),
        label = translate.translate("passport_guests_selector.children_counter.label"),
        min = 0,
        max = 1,
        onUpdate = onUpdate,
        initialNumber = 0,
    )

    /**
     * The guests counter is bounded to 1..2, and its start value comes straight from the caller,
     * for example 2 when reopening with two guests.
     */
    private suspend fun mapGuestsSelectorDisplay(
        onUpdate: (Int) -> Unit,
        initialNumberOfGuests: Int,
    ) = PassportGuestSelectionDisplay.Counter(
        title = translate.translate("passport_guests_selector.guests_counter.title"),
        label = translate.translate("passport_guests_selector.guests_counter.label"),
        min = 1,
        max = 2,
        onUpdate = onUpdate,
        initialNumber = initialNumberOfGuests
    )

    private suspend fun mapHeaderButton(onClick: () -> Unit) = IxmeRenHeaderButton(
        text = translate.translate("passport_scanning.landing_help_button"),
        onClick = onClick,
    )

    /**
     * Named arguments are evaluated in the order written, so the translations run one after
     * another: header, title, notice, guests, children, then button.
     */
    suspend fun mapDisplay(
        onPrimaryButtonClick: () -> Unit,
        onGuestsCounterUpdate: (Int) -> Unit,
        onChildrenCounterUpdate: (Int) -> Unit,
        onHelpClick: () -> Unit,
        initialNumberOfGuests: Int
    ) = PassportGuestSelectionDisplay.Display(
        headerButton = mapHeaderButton(onHelpClick),
        title = translate.translate("passport_guests_selector.title"),
        notice = mapNoticeDisplay(),
        guestsSelector = mapGuestsSelectorDisplay(onGuestsCounterUpdate, initialNumberOfGuests),
        childrenSelector = mapChildrenSelectorDisplay(onChildrenCounterUpdate),
        primaryButtonText = translate.translate("passport_guests_selector.button"),
        onPrimaryButtonClick = onPrimaryButtonClick,
    )

    companion object

    /**
     * The notice pairs the STOP emoji with a translated title and description.
     */
    private suspend fun mapNoticeDisplay(): TextNotice = TextNotice(
        emoji = Emoji.STOP.emoji,
        title = translate.translate("passport_guests_selector.notice.title"),
        text = translate.translate("passport_guests_selector.notice.description")
    )


}
