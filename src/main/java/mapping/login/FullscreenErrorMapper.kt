/*
 * Builds full-screen login error displays from translation keys. One kind is for a social sign-in
 * that supplied no email and is chosen per platform. The other is for a blocked account.
 */
package mapping.login

import app.resources2.Colors
import app.translate.Translate
import app.ui.error.CustomErrorDisplay
import social.auth.SocialPlatform

class FullscreenErrorMapper(
    private val translate: Translate
) {

    /**
     * Facebook, Apple, LinkedIn and Google differ only in their title and description keys, and
     * all four share one button key.
     */
    suspend fun map(platform: SocialPlatform): CustomErrorDisplay? {
        return when (platform) {
            SocialPlatform.FACEBOOK -> CustomErrorDisplay(
                title = translate.translate("login.facebook.social_missing_email.title"),
                message = translate.translate("login.facebook.social_missing_email.description"),
                primaryButton = translate.translate("login.social_missing_email.button_title")
            )

            SocialPlatform.APPLE -> CustomErrorDisplay(
                title = translate.translate("login.apple.social_missing_email.title"),
                message = translate.translate("login.apple.social_missing_email.description"),
                primaryButton = translate.translate("login.social_missing_email.button_title")
            )

            SocialPlatform.LINKEDIN -> CustomErrorDisplay(
                title = translate.translate("login.linkedin.social_missing_email.title"),
                message = translate.translate("login.linkedin.social_missing_email.description"),
                primaryButton = translate.translate("login.social_missing_email.button_title")
            )

            SocialPlatform.GOOGLE -> CustomErrorDisplay(
                title = translate.translate("login.google.social_missing_email.title"),
                message = translate.translate("login.google.social_missing_email.description"),
                primaryButton = translate.translate("login.social_missing_email.button_title")
            )

            else -> {
                // Any other platform gets no screen, so callers must be ready for null.
                null
            }
        }
    }

    /**
     * Never returns null. Its button key names a password reset, and only this display sets
     * bodyTextColor, to Colors.colorO.
     */
    suspend fun provideLoginError(): CustomErrorDisplay? {
        return CustomErrorDisplay(
            title = translate.translate("login_password.error.account_blocked.title"),
            message = translate.translate("login_password.error.account_blocked.subtitle"),
            primaryButton = translate.translate("login_password.error.account_blocked.button.reset_password.title"),
            bodyTextColor = Colors.colorO
        )
    }

    companion object
}
