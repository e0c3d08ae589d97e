package checkin.step

/** Texts of the success screen shown after a finished check-in step. */
data class CheckinStepDisplayModel(
    val title: String,
    val subtitle: String,
    val description: String,
    val actionLabel: String,
    val exitLabel: String
)
