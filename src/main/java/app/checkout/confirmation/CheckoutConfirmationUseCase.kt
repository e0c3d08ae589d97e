/*
 * Builds the two states of the checkout confirmation screen from translations. The content state
 * carries a title, a body and a button, and the error state is a full-screen error made by
 * FullScreenErrorDisplayMapper. The caller passes in the listeners, so no navigation happens in
 * this class.
 */
package app.checkout.confirmation

import app.checkout.confirmation.model.CheckoutConfirmationUiState
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.translate.Translate

/**
 * Builds the checkout confirmation screen states from the translations.
 */
class CheckoutConfirmationUseCase(
    private val translate: Translate,
    private val errorMapper: FullScreenErrorDisplayMapper,
) {

    /**
     * The confirmation's only button leaves the screen through [backListener].
     */
    suspend fun load(backListener: () -> Unit): CheckoutConfirmationUiState =
        CheckoutConfirmationUiState.Content(
            title = translate.translate("checkout_confirmation.title"),
            body = translate.translate("checkout_confirmation.body"),
            buttonText = translate.translate("checkout_confirmation.button"),
            onButtonClick = backListener,
        )

    /**
     * The error is always mapped as DismissedDialogType, whatever the failure was. Its primary
     * button calls retryListener and its back button calls backListener.
     */
    suspend fun loadError(retryListener: () -> Unit, backListener: () -> Unit): CheckoutConfirmationUiState =
        CheckoutConfirmationUiState.Error(
            errorMapper.map(
                DialogType.DismissedDialogType,
                onPrimaryButtonClicked = retryListener,
                onBackButtonClicked = backListener,
            )
        )
}
