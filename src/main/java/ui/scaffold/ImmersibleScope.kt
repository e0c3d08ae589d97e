package ui.scaffold

/**
 * What the content of an ImmersibleScreen can read and do: whether the screen is immersed (shown
 * full screen without bars), switching that mode, and showing a snack bar message.
 */
class ImmersibleScope(
    private val visible: Boolean,
    private val onClose: () -> Unit,
    val showSnackBar: (message: String) -> Unit,
) {
    val isImmersed: Boolean get() = visible

    fun toggleImmersion() = onClose()
}
