/*
 * Builds the three UI State values for the subscription success screen: content, error and
 * loading. Content comes from translated strings and accessibility data, while error and loading
 * are produced by the shared full-screen mappers. Each method builds its result on its own from
 * the injected collaborators, so they keep no state between calls and can be called in any order.
 */
package subscription.success.mapper

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ReservationNavigationAction
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.loading.mapper.FullScreenLoadingDisplayMapper
import app.translate.Translate
import app.ui.state.State

class SubscriptionSuccessDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper,
    private val fullScreenErrorMapper: FullScreenErrorDisplayMapper,
    private val fullScreenLoadingMapper: FullScreenLoadingDisplayMapper,
) {
    /**
     * Translates the title, description and button text and builds accessibility data for the
     * button and the close control, then returns them together as one Content state.
     */
    suspend fun mapData(email: String): State {
        val title = translate.translate("my_ralretia_plus.membership_payment.success.title")
        // The spoken title is the translated title plus a second translated label, joined by one
        // space, so a screen reader reads both as one phrase.
        val titleAccessibilityLabel =
            listOf(
                translate.translate("my_ralretia_plus.membership_payment.success.title"),
                translate.translate("accessibility.general.my_cm_plus.label"),
            ).joinToString(" ")
        // The "[EMAIL]" placeholder in the translated description is replaced by the given email.
        val description =
            translate.translate(
                "my_ralretia_plus.membership_payment.success.description",
                "[EMAIL]" to email,
            )
        val button = translate.translate("my_ralretia_plus.membership_payment.success.book_button")
        // The button's accessibility data describes a booking landing destination.
        val buttonAccessibilityData =
            accessibilityDataMapper.mapDestination(
                destination = ReservationNavigationAction.BookingLanding(),
            )
        val closeAccessibilityData = accessibilityDataMapper.mapCloseButton()
        return State.Content(
            title = title,
            titleAccessibilityLabel = titleAccessibilityLabel,
            description = description,
            button = button,
            buttonAccessibilityData = buttonAccessibilityData,
            closeAccessibilityData = closeAccessibilityData,
        )
    }

    /**
     * The dialog uses the dismissed type, and onClose is passed in the secondary (help) slot.
     */
    suspend fun mapError(
        onRetry: () -> Unit,
        onClose: () -> Unit,
    ): State =
        State.Error(
            errorDisplay =
                fullScreenErrorMapper.map(
                    type = DialogType.DismissedDialogType,
                    onPrimaryButtonClicked = onRetry,
                    onSecondaryButtonClicked = onClose,
                ),
        )

    /**
     * Takes no arguments and always wraps the general full-screen loading display.
     */
    suspend fun mapLoading(): State = State.Loading(loadingDisplay = fullScreenLoadingMapper.mapGeneralLoading())

    companion object
}
