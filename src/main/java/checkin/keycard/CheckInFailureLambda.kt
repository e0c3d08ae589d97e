package checkin.keycard

/**
 * Lambda that reports check-in failures.
 */
private class CheckInFailureLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Throwable) -> Unit {

    /**
     * Uses report rather than send, unlike CheckInErrorLambda.
     */
    override fun invoke(it: Throwable) {
        viewModel.toastEvent.report(it)
    }
}
