package checkin.keycard

/**
 * Signal emitted when check-in starts loading.
 */
private class CheckInLoadingSignal(
    private val viewModel: CheckinKeyCardViewModel
) {

    /**
     * Posts true to invalidAttempts every time check-in loading starts.
     */
    suspend operator fun invoke(ignore: Unit) {
        viewModel.invalidAttempts.postValue(true)
    }
}
