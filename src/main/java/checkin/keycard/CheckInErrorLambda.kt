package checkin.keycard

/**
 * Lambda that handles error event during check-in and forwards it to toast.
 */
private class CheckInErrorLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Throwable) -> Unit {

    /**
     * Passes the throwable unchanged to toastEvent.send to be shown.
     */
    override fun invoke(it: Throwable) {
        viewModel.toastEvent.send(it)
    }
}
