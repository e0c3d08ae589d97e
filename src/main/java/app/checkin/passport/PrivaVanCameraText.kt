/*
 * Holds three camera text values whose defaults are keys that toAsyncBuilder's loader resolves.
 */
package app.checkin.passport

public data class PrivaVanCameraText(
    public val title: String = "passport_scanning.camera.title",
    public val description: String = "passport_scanning.camera.description",
    public val skipButton: String = "passport_scanning.camera.skip_button.title",
)
