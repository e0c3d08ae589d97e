package checkin.keycard

/**
 * Callable taking Unit that forwards index and enabled to tracker.trackKeyCardLinkAttempts.
 */
private class ApplyResultAction(
    private val viewModel: CheckinKeyCardViewModel,
    private val index: Int,
    private val enabled: Boolean,
) : (Unit) -> Unit {
    inline fun Unit.applyResult() = viewModel.tracker.trackKeyCardLinkAttempts(index, enabled)
    override fun invoke(it: Unit) = it.applyResult()
}
