/*
 * Holds a string key with its string value for an error toast.
 */
package app.errors.translation

data class ErrorToastPair(
    val key: String,
    val value: String,
)
