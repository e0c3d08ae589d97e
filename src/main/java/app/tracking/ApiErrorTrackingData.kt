/*
 * Carries an API error's path, domain, message and code as strings.
 */
package app.tracking

data class ApiErrorTrackingData(
    val path: String,
    val domain: String,
    val message: String,
    val code: String,
)
