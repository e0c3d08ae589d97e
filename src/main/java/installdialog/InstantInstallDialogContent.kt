package installdialog

/**
 * The texts of a two-button bottom sheet (ActionBottomSheet): a title, a subtitle and the labels
 * of its primary and secondary buttons.
 */
data class InstantInstallDialogContent(
    val title: String,
    val subtitle: String,
    val primaryButtonText: String,
    val secondaryButtonText: String
)
