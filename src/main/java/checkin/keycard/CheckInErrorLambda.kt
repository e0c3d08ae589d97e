package checkin.keycard

/**
 * Lambda that reports an error during check-in and key card linking as a general flow error.
 */
internal class CheckInErrorLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Throwable) -> Unit {

    /**
     * Passes the throwable unchanged to ixmeRenErrorTracker.reportGeneralError to be shown.
     */
    override fun invoke(it: Throwable) {
        viewModel.ixmeRenErrorTracker.reportGeneralError(it)
    }
}
