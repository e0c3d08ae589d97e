package app.login.accessibility

/**
 * Each default is a dotted key string; callers may override any single entry.
 */
data class LoginAccessibilityText(
    val title: String = "accessibility.login.title_label",
    val button: String = "accessibility.login.next_step_action",
    val socialGoogle: String = "accessibility.login.social_google_action",
    val socialApple: String = "accessibility.login.social_apple_action",
    val socialEmployee: String = "accessibility.login.social_okta_action"
)
