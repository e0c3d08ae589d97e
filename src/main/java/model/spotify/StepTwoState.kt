package model.spotify

import app.error.model.FullScreenErrorDisplay

/**
 * What the second Spotify set-up step shows: its content, the same content drawn as placeholders
 * while it loads (Dialog), or a full-screen error.
 */
sealed class StepTwoState {

    data class Content(
        val title: String,
        val description: String,
        val button: ButtonModel,
    ) : StepTwoState()

    data class Dialog(val content: Content) : StepTwoState()

    data class Error(val error: FullScreenErrorDisplay) : StepTwoState()
}
