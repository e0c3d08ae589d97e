package checkin.keycard

/**
 * Callable taking Unit that forwards index and enabled to resultHandler.applyResult.
 */
private class ApplyResultAction(
    private val viewModel: CheckinKeyCardViewModel,
    private val index: Int,
    private val enabled: Boolean,
) : (Unit) -> Unit {
    inline fun Unit.applyResult() = viewModel.resultHandler.applyResult(index, enabled)
    override fun invoke(it: Unit) = it.applyResult()
}
