/*
 * Builds the reset-password screen model from a user profile. Each static text is looked up by key
 * through Translate, and two of the texts depend on whether the email was already sent.
 */
package app.checkmail.mapper

import app.checkmail.display.ResetPasswordDisplay
import app.profile.UserProfile
import app.translate.Translate

class ResetPasswordDisplayMapper(private val translate: Translate) {

    suspend fun map(profile: UserProfile, emailSent: Boolean = false): ResetPasswordDisplay {

        // Headline and description each pick between two keys based on emailSent. With the default
        // false, the confirmation title and explanation keys are used.
        val headline = if (emailSent) {
            translate.translate("email_sent.change_password.title")
        } else {
            translate.translate("email_sent.change_password.confirmation_title")
        }
        val description = if (!emailSent) {
            translate.translate("email_sent.change_password.explanation_title")
        } else {
            translate.translate("email_sent.change_password.infobox_title")
        }
        val infoboxTitle = translate.translate("email_sent.change_password.infobox_description")
        // Used as-is and not translated, so the infobox shows the profile's own address.
        val infoboxDescription = profile.email
        val primaryButton = translate.translate("email_sent.change_password.button")
        val secondaryButton = translate.translate("email_sent.change_password.inbox_button")

        return ResetPasswordDisplay(
            headline,
            description,
            infoboxTitle,
            infoboxDescription,
            primaryButton,
            secondaryButton,
            emailSent
        )
    }

    companion object
}
