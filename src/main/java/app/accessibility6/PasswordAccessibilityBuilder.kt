/*
 * Resolves four stored text keys into display strings for a password screen by calling a
 * caller-supplied suspend lookup, then packs the results into a PasswordAccessibilityText. Each
 * constructor property holds a key, not final text.
 */
package app.accessibility6

import app.async.DataSourceLoader

data class PasswordAccessibilityBuilder(
    private val passwordGroup: String,
    private val passwordButton: String,
    private val passwordlessButton: String,
    private val forgotPassword: String
) : DataSourceLoader<PasswordAccessibilityText> {
    /**
     * Lookups run one after another in field order, each finishing before the next starts; an
     * exception from source ends fetch with no result.
     */
    override suspend fun fetch(source: suspend (String) -> String): PasswordAccessibilityText {
        // The stored key is read here, because a local is not in scope inside its own initializer.
        val passwordGroup = source(passwordGroup)
        val passwordButton = source(passwordButton)
        val passwordlessButton = source(passwordlessButton)
        val forgotPassword = source(forgotPassword)

        return PasswordAccessibilityText(
            passwordGroup,
            passwordButton,
            passwordlessButton,
            forgotPassword
        )
    }

    /**
     * Prints the keys, not resolved text.
     */
    override fun toString(): String =
        "Generated_comcitizenmapppresentationuiloginpasswordlsPasswordAccessibilityText(passwordGroup=$passwordGroup" +
            ", passwordButton=$passwordButton, passwordlessButton=$passwordlessButton, forgotPassword=$forgotPassword)"
}
