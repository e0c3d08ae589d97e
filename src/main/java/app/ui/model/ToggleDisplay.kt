/*
 * Holds what one toggle shows: label, optional description, state and enablement.
 */
package app.ui.model

data class ToggleDisplay(
    val label: String,
    val description: String?,
    val toggled: Boolean,
    val enabled: Boolean
)
