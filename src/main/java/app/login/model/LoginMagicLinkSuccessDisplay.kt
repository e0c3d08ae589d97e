/*
 * Carries every text, flag and accessibility label the magic-link success screen shows; only
 * successMessage may be null, and hideResendButton decides whether resendButton is used.
 */
package app.login.model

import login.display.LoginAction

data class LoginMagicLinkSuccessDisplay(
    val successMessage: String?,
    val title: String,
    val displayType: LoginAction,
    val hideResendButton: Boolean,
    val enterCodeDialogTitle: String,
    val enterCodeDialogButton: String,
    val enterCodeDialogInputHint: String,
    val successInfoboxTitle: String,
    val enterCodeButton: String,
    val openMailButton: String,
    val resendButton: String,
    val accessibilityDisplay: MagicLinkAccessibilityDisplay,
)
