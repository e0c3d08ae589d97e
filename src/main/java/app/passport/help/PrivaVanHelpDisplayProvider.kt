/*
 * Builds the passport-scanning help screen content by looking up each of its texts through the
 * injected Translate, one fixed key per field, and packing them into a PrivaVanHelpDisplay.
 * provide is a suspend function, so it must be called from a coroutine.
 */
package app.passport.help

import app.passport.help.model.PrivaVanHelpDisplay
import app.translate.Translate

class PrivaVanHelpDisplayProvider(private val translate: Translate) {
    /**
     * The provider keeps no state of its own, so every call asks Translate again for all eight
     * keys in the order written.
     */
    suspend fun provide(): PrivaVanHelpDisplay {
        return PrivaVanHelpDisplay(
            title = translate.translate("passport_scanning.help.title"),
            subTitle = translate.translate("passport_scanning.help.subtitle"),
            identifyPassportDescription =
                translate.translate("passport_scanning.help.identify_passport_description"),
            cameraAccessDescription =
                translate.translate("passport_scanning.help.camera_access_description"),
            scanningInstructionsDescription =
                translate.translate("passport_scanning.help.scanning_instructions_description"),
            dataPrivacyTitle =
                translate.translate("passport_scanning.help.data_privacy_title"),
            dataPrivacyDescription =
                translate.translate("passport_scanning.help.data_privacy_description"),
            skipButtonTitle =
                translate.translate("passport_scanning.help.skip_button_title"),
        )
    }

    companion object {}
}
