/*
 * A closed set of dialog states, where ProgressDialogType and FailedDialogType count as terminal
 * and CustomDialogType carries a title, a description and optional button labels.
 */
package app.dialog

sealed class DialogType {
    fun isTerminal(): Boolean =
        this is ProgressDialogType || this is FailedDialogType

    object ProgressDialogType: DialogType()
    data class CustomDialogType(
        val title: String,
        val description: String,
        val button: String? = null,
        val secondaryButton: String? = null,
    ): DialogType()

    object FailedDialogType: DialogType()
    object DismissedDialogType: DialogType()
}
