package model

/**
 * What a passport scanning result screen shows: its texts and two buttons. A tap hands the
 * button's id to [onAction].
 */
data class PassportScanningDisplay(
    val title: String,
    val subtitle: String,
    val description: String,
    val primaryButtonText: String,
    val primaryId: String,
    val secondaryButtonText: String,
    val secondaryId: String,
    val onAction: (String) -> Unit,
)
