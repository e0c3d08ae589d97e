package app.login.accessibility

import app.async.DataSourceLoader

/**
 * Keys of the accessibility strings of the login screen; [fetch] resolves each key through the given source.
 * Each default is a dotted key string; callers may override any single entry.
 */
data class LoginAccessibilityText(
    val title: String = "accessibility.login.title_label",
    val button: String = "accessibility.login.next_step_action",
    val socialGoogle: String = "accessibility.login.social_google_action",
    val socialApple: String = "accessibility.login.social_apple_action",
    val socialEmployee: String = "accessibility.login.social_okta_action",
) : DataSourceLoader<LoginAccessibilityText> {

    /**
     * The fields hold keys, not display text. Each key is resolved sequentially with one suspend
     * call per field, and an exception from any call ends the build with no partial result.
     */
    override suspend fun fetch(source: suspend (String) -> String): LoginAccessibilityText =
        LoginAccessibilityText(
            title = source(title),
            button = source(button),
            socialGoogle = source(socialGoogle),
            socialApple = source(socialApple),
            socialEmployee = source(socialEmployee)
        )

    // String form uses the generated class name.
    override fun toString(): String =
        "Generated_comcitizenmapppresentationuiloginlsLoginAccessibilityText(title=$title, button=$button" +
            ", socialGoogle=$socialGoogle, socialApple=$socialApple, socialEmployee=$socialEmployee)"
}
