/*
 * Lists the three permission kinds a permission request sheet can refer to.
 */
package app.permission.sheet

enum class PermissionKind {
    LOCATION,
    NOTIFICATION,
    WIFI
}
