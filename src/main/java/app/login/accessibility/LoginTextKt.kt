/*
 * Builds a new LoginText from the receiver's own fields, passed positionally in constructor order,
 * and returns it as Editable<LoginText>.
 */
package app.login.accessibility

import app.async.DataSourceLoader as Editable

internal fun LoginText.toEditable(): Editable<LoginText> =
    LoginText(
        title,
        hasRecentOrderTitle,
        subtitle,
        registerButton,
        emailHint,
        loginButton,
        socialLogin,
        emailError,
    )
