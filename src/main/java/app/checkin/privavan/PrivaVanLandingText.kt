/*
 * Holds the six landing-screen strings, each defaulting to its lookup key, so a default instance
 * carries keys rather than displayable text.
 */
package app.checkin.privavan

/**
 * toAsync followed by fetch swaps each key for its resolved value.
 */
data class PrivaVanLandingText(
    val title: String = "passport_scanning.landing_title",
    val frenchNationality: String = "passport_scanning.landing_french_nationality",
    val frenchContinueButton: String = "passport_scanning.landing_french_continue_button",
    val skipButton: String = "passport_scanning.landing_skip_button",
    val continueButton: String = "passport_scanning.landing_continue_button",
    val helpButton: String = "passport_scanning.landing_help_button",
)
