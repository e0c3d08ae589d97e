package app.convenience.mapper

import accessibility.AccessibilityData
import app.convenience2.MembershipIdDisplay
import app.profile.UserProfile
import app.translate.Translate

internal class ConvenienceMembershipIdDisplayMapper(
    private val translate: Translate,
) {
    companion object {
        const val SIZE = 8
    }

    suspend fun map(
        profile: UserProfile,
    ): MembershipIdDisplay? {
        // Non-subscribers get no membership ID display; the caller receives null instead.
        val value = profile.takeIf { it.hasSubscription } ?: return null
        return MembershipIdDisplay(
            title = translate.translate("home.membership_id.title"),
            name = translate.translate(
                "home.membership_id.name_format",
                "[NAME]" to value.firstName,
                "[LAST_NAME]" to value.lastName,
            ),
            close = AccessibilityData(
                label = translate.translate("accessibility.home.membership_id.close_label"),
                action = translate.translate("accessibility.home.membership_id.close_action"),
            ),
            accessibilityGraphicDescription = translate.translate(
                "accessibility.home.membership_id.logo_content_description"
            ),
            accessibilityGraphicHasHeading = false,
        )
    }
}
