/*
 * Builds display state for one privacy tutorial step: spotifyPrivacyStep supplies the content with
 * an enabled continue button, and spotifyPrivacyTutorial wraps that content in a loading state.
 */
package tutorial

import app.errors.IconRes
import onboarding.display.StepDisplay
import onboarding.display.StepDisplay.ContentState
import onboarding.display.StepDisplay.LoadingState
import onboarding.display.StepOneButtonDisplay

object PrivacyTutorialSteps {

    fun spotifyPrivacyStep(): ContentState {
        return ContentState(
            title = "change Spotify privacy settings",
            description = "open Spotify and click the speaker icon",
            image = IconRes.spotifyPrivacy,
            continueButton = StepOneButtonDisplay(
                label = "found it, next",
                enabled = true,
                null,
            ),
        )
    }

    /**
     * Each call builds a fresh ContentState through spotifyPrivacyStep rather than reusing one
     * instance.
     */
    fun spotifyPrivacyTutorial(): StepDisplay {
        return LoadingState(
            content = spotifyPrivacyStep(),
        )
    }
}
