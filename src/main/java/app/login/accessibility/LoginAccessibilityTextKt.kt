/*
 * Copies every key of a LoginAccessibilityText into a new instance, returned typed only as its
 * DataSourceLoader interface.
 */
package app.login.accessibility

import app.async.DataSourceLoader

fun LoginAccessibilityText.asAccessibilityTextBuilder(): DataSourceLoader<LoginAccessibilityText> =
    LoginAccessibilityText(
        title = title,
        button = button,
        socialGoogle = socialGoogle,
        socialApple = socialApple,
        socialEmployee = socialEmployee,
    )
