package app.passport.help.model

/** The translated texts of the passport scanning help screen. */
data class PrivaVanHelpDisplay(
    val title: String,
    val subTitle: String,
    val identifyPassportDescription: String,
    val cameraAccessDescription: String,
    val scanningInstructionsDescription: String,
    val dataPrivacyTitle: String,
    val dataPrivacyDescription: String,
    val skipButtonTitle: String,
)
