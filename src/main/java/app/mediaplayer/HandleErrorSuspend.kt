/*
 * Passes a failure to the owner's handleError, along with the MediaControl captured at
 * construction.
 */
package app.mediaplayer

import media2.MediaControl

class HandleErrorSuspend(
    private val owner: MediaPlayerViewModel,
    private val control: MediaControl
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        owner.handleError(error = error, control = control)
    }
}
