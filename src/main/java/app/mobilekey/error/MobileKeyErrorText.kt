/*
 * Holds an error's title and description, each defaulting to a fixed key string.
 */
package app.mobilekey.error

data class MobileKeyErrorText(
    val title: String = "mobile_key.error.title",
    val description: String = "mobile_key.error.description"
)
