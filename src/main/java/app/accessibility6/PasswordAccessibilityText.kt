/*
 * Holds four password-screen accessibility strings whose defaults are text keys; toBuilder wraps
 * an instance in a loader that resolves them.
 */
package app.accessibility6

import app.async.DataSourceLoader

data class PasswordAccessibilityText(
    val passwordGroup: String = "accessibility.password.password_label",
    val passwordButton: String = "accessibility.password.next_step_action",
    val passwordlessButton: String = "accessibility.password.magic_link_action",
    val forgotPassword: String = "accessibility.password.forgot_password_action"
)

/**
 * Arguments are positional, so their order must match the builder's constructor.
 */
fun PasswordAccessibilityText.toBuilder(): DataSourceLoader<PasswordAccessibilityText> =
    PasswordAccessibilityBuilder(
        passwordGroup,
        passwordButton,
        passwordlessButton,
        forgotPassword
    )
