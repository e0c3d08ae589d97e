package installdialog

/**
 * The texts of the [ActionBottomSheet]: the left button is the primary one, the right button the
 * secondary one.
 */
data class InstantInstallDialogContent(
    val title: String,
    val subtitle: String,
    val leftButtonText: String,
    val rightButtonText: String,
) {
    val primaryButtonText: String
        get() = leftButtonText
    val secondaryButtonText: String
        get() = rightButtonText
}
