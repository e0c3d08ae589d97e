package checkin.keycard

/**
 * Signal emitted when check-in starts loading.
 */
internal class CheckInLoadingSignal(
    private val viewModel: CheckinKeyCardViewModel
) {

    /**
     * Posts true to keyCardReadyEvent every time check-in loading starts.
     */
    suspend operator fun invoke(ignore: Unit) {
        viewModel.keyCardReadyEvent.postValue(true)
    }
}
