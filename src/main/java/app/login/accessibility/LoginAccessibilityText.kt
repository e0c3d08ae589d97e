package app.login.accessibility

import app.async.DataSourceLoader

/**
 * Keys of the accessibility strings of the login screen; [buildAsync] resolves each key through the given source.
 */
data class LoginAccessibilityText(
    val title: String,
    val button: String,
    val socialGoogle: String,
    val socialApple: String,
    val socialEmployee: String,
) : DataSourceLoader<LoginAccessibilityText2> {

    /**
     * The fields hold keys, not display text. Each key is resolved sequentially with one suspend
     * call per field, and an exception from any call ends the build with no partial result.
     */
    override suspend fun buildAsync(source: suspend (String) -> String): LoginAccessibilityText2 =
        LoginAccessibilityText2(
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
