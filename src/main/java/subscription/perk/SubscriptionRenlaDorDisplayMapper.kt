/*
 * Builds the perks screen content for one membership perk. Its texts are translated, and a missing
 * description or CTA becomes an empty string. The primary button's action depends on which perk it
 * is. An optional secondary button links to the coworking URL from the app constants. A second
 * method later sets the membership ID's visibility on content that has already been built.
 */
package subscription.perk

import app.convenience.mapper.ConvenienceMembershipIdDisplayMapper
import app.perks.ui.PerksAction
import app.perks.ui.PerksUiState
import app.perks.ui.SubscriptionPerksButtonDisplay
import app.profile.UserProfile
import app.subscription.details.MembershipPerk
import app.translate.Translate
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys

class SubscriptionRenlaDorDisplayMapper(
    private val translate: Translate,
    private val membershipIdSheetMapper: ConvenienceMembershipIdDisplayMapper,
) {

    suspend fun map(
        perk: MembershipPerk,
        appConstantKeys: AppConstantKeys?,
        profile: UserProfile?,
    ): PerksUiState {
        val title = translate.translate(perk.title)
        val description = perk.description?.let { translatable ->
            translate.translate(translatable)
        } ?: ""
        // A missing large image becomes 0, so the content never gets a null image.
        val image = perk.largeImage ?: 0
        val cta = perk.cta?.let { translatable ->
            translate.translate(translatable)
        } ?: ""
        // This when has no else branch, so any new MembershipPerk value must be handled here
        // before the code compiles.
        val primaryAction: PerksAction? = when (perk) {
            MembershipPerk.FREE_COWORKING -> PerksAction.MembershipIdAction
            MembershipPerk.FNB_DISCOUNT -> PerksAction.MembershipIdAction
            MembershipPerk.STAYS_DISCOUNT -> PerksAction.BookHotelAction
            // Without a meeting-rooms URL this perk's primary button gets a null action.
            MembershipPerk.SOCIETY_DISCOUNT -> appConstantKeys?.meetingRoomsUrl?.let {
                PerksAction.BookMeetingRoomAction(
                    it
                )
            }
            MembershipPerk.FREE_LATE_CHECKOUT,
            MembershipPerk.PREMIUM_VIEW,
            MembershipPerk.GUARANTEED_ROOM -> null
        }

        val primaryCtaButton = SubscriptionPerksButtonDisplay(
            cta,
            primaryAction
        )

        // The secondary button exists only when the perk has a secondary CTA. Its action is null
        // when no coworking URL is configured.
        val secondaryCta = perk.secondaryCta?.let { translatable ->
            SubscriptionPerksButtonDisplay(
                translate.translate(translatable),
                appConstantKeys?.coworkingSpaceUrl?.let {
                    PerksAction.BookCoWorkingAction(it)
                }
            )
        }

        // Without a profile the content has no membership ID.
        val membershipId = profile?.let { userProfile ->
            membershipIdSheetMapper.map(userProfile)
        }

        return PerksUiState.PerksContent(
            title = title,
            description = description,
            image = image,
            primaryAction = primaryCtaButton,
            secondaryAction = secondaryCta,
            membershipId = membershipId
        )
    }

    suspend fun withMembershipIdVisibility(
        display: PerksUiState,
        show: Boolean,
    ): PerksUiState {
        // Non-content states come back unchanged, and content without a membership ID keeps it
        // null.
        return if (display is PerksUiState.PerksContent) {
            display.copy(
                membershipId = display.membershipId?.copy(
                    isVisible = show,
                )
            )
        } else {
            display
        }
    }

}
