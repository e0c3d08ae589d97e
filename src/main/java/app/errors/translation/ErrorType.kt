/*
 * Lists error categories, each with its lowercase string identifier in type.
 */
package app.errors.translation

enum class ErrorType(val type: String) {
    GENERAL("general"),
    ADYEN("adyen"),
    AUTH0("auth0"),
}
