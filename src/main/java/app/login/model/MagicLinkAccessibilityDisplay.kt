/*
 * Accessibility labels for the magic-link screen; enterCode and codeLogin may be null.
 */
package app.login.model

data class MagicLinkAccessibilityDisplay(
    val cardHeader: String,
    val resendButton: String,
    val gotoEmail: String,
    val enterCode: String?,
    val codeLogin: String?,
)
