package checkin.keycard

/**
 * Signal emitted when second key card loading starts.
 */
private class SecondCardLoadingSignal(
    private val viewModel: CheckinKeyCardViewModel
) {

    /**
     * Posts true to keyCardReadyEvent every time second card loading starts.
     */
    suspend operator fun invoke(ignore: Unit) {
        viewModel.keyCardReadyEvent.postValue(true)
    }
}
