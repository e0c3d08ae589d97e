package app.checkout.mapping

import app.checkin4.ReservationDetails
import app.checkout.landing.CheckoutLandingState
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.translate.Translate

/**
 * Maps the loaded reservation to the checkout landing screen, and a failed payment to its error.
 */
class CheckoutMapper(
    private val translate: Translate,
    private val errorMapper: FullScreenErrorDisplayMapper,
) {

    /**
     * The tag shows the assigned room; the button continues the checkout flow.
     */
    suspend fun map(reservationDetails: ReservationDetails, onContinue: () -> Unit): CheckoutLandingState =
        CheckoutLandingState.ContentState(
            title = translate.translate("checkout_landing.title"),
            tag = reservationDetails.assignedRoom.orEmpty(),
            description = translate.translate("checkout_landing.description"),
            buttonText = translate.translate("checkout_landing.button"),
            onButtonClick = onContinue,
        )

    /**
     * Continue shopping is the primary button, return to listings the secondary one.
     */
    suspend fun mapError(
        onContinueShopping: () -> Unit,
        onReturnToListings: () -> Unit,
    ): CheckoutLandingState {
        val dialog = DialogType.CustomDialogType(
            title = translate.translate("error.general"),
            description = translate.translate("checkout_landing.error.description"),
            button = translate.translate("checkout_landing.error.continue_shopping"),
            secondaryButton = translate.translate("checkout_landing.error.return_to_listings"),
        )
        return CheckoutLandingState.ErrorState(
            errorMapper.map(
                dialog,
                onPrimaryButtonClicked = onContinueShopping,
                onSecondaryButtonClicked = onReturnToListings,
            )
        )
    }
}
