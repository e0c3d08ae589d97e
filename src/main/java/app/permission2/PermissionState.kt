/*
 * Outcome of a permission request: granted, denied but can be asked again, or denied permanently.
 */
package app.permission2

enum class PermissionState {
    GRANTED,
    DENIED_TEMPORARILY,
    DENIED_PERMANENTLY
}
