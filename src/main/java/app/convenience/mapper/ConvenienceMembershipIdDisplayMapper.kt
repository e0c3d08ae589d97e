/*
 * Turns a user profile into the membership ID sheet display, but only when the profile has
 * hasRalreTiaSubscription set. The name and the accessibility texts come from translation keys.
 */
package app.convenience.mapper

import accessibility.AccessibilityData
import app.convenience2.MembershipIdDisplay
import app.profile.UserProfile
import app.translate.Translate

class ConvenienceMembershipIdDisplayMapper(
    private val translate: Translate,
) {
    companion object {
        const val SIZE = 8
    }

    suspend fun map(
        profile: UserProfile,
    ): MembershipIdDisplay? {
        // A profile without the flag returns null here, so no display object is built for it.
        val value = profile.takeIf { it.hasRalreTiaSubscription } ?: return null
        return MembershipIdDisplay(
            memberId = value.userId,
            name = translate.translate(
                "home.membership_id.name_format",
                "[NAME]" to value.firstName,
                "[LAST_NAME]" to value.lastName,
            ),
            closeAccessibilityData = AccessibilityData(
                label = translate.translate("accessibility.home.membership_id.close_label"),
                action = translate.translate("accessibility.home.membership_id.close_action"),
            ),
            logoContentDescription = translate.translate(
                "accessibility.home.membership_id.logo_content_description"
            ),
            // The sheet starts hidden; the screen shows it on request.
            isVisible = false,
        )
    }
}
