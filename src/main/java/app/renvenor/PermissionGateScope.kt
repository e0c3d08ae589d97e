package app.renvenor

/**
 * Holds the lambda that triggers a permission request.
 */
data class PermissionGateScope(val requestPermissions: () -> Unit)
