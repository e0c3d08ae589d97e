package checkin.keycard

/**
 * Lambda that reports check-in failures.
 */
internal class CheckInFailureLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Throwable) -> Unit {

    /**
     * Reports it as a key card error, unlike CheckInErrorLambda.
     */
    override fun invoke(it: Throwable) {
        viewModel.ixmeRenErrorTracker.reportKeycardError(it)
    }
}
