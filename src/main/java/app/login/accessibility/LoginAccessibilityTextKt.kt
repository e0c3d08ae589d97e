package app.login.accessibility

import app.async.DataSourceLoader

/**
 * Wraps the current values as keys, so building resolves each one again.
 */
fun LoginAccessibilityText2.asAccessibilityTextBuilder(): DataSourceLoader<LoginAccessibilityText2> =
    LoginAccessibilityText(
        title = title,
        button = button,
        socialGoogle = socialGoogle,
        socialApple = socialApple,
        socialEmployee = socialEmployee,
    )
