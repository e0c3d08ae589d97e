/*
 * Builds the balance box's error state from the full-screen error mapper, using the dismissed
 * dialog type and the caller's retry and close callbacks.
 */
package app.reservation.balance

import app.checkout.display.BalanceBoxState
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper

class BalanceDetailsDisplayErrorMapper(
  private val errorMapper: FullScreenErrorDisplayMapper
) {

  suspend fun mapError(
    onRetry: () -> Unit,
    onClose: () -> Unit
  ): BalanceBoxState {
    val error = errorMapper.map(DialogType.DismissedDialogType, onRetry, onCloseButtonClicked = onClose)

    return BalanceBoxState.ErrorState(error)
  }

}
