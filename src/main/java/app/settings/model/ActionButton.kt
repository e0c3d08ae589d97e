package app.settings.model

/**
 * The button of a settings row: its text, whether it can be pressed, and what a press does (none
 * when null).
 */
data class ActionButton(
    val text: String,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
)
