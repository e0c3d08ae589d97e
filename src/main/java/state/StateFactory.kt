/*
 * Builds the profile menu's loading-time state. Each field is wrapped in MyCmData with isLoading
 * set to progress. Texts are asterisk masks, lists are empty, and the buttons keep their real
 * NavItem events.
 */
package state

import masking.MaskGenerator
import membership.menu.MembershipState
import membership.menu.MyCmBadgesDisplay
import membership.menu.MyCmButtonDisplay
import membership.menu.MyCmData
import membership.menu.MyCmHeaderDisplay
import membership.menu.MyCmSectionDisplay
import membership.menu.NavItem
import membership.menu.ProfileMenuState

/** The profile menu before its sections are mapped: masked texts, each section flagged with progress. */
object StateFactory {
    fun create(progress: Boolean): ProfileMenuState {
        // Local generic helper, so every field gets the same loading flag in one place.
        fun <T> data(value: T) = MyCmData(value, isLoading = progress)
        // Only the texts are masked, by asteriskMask with 16 and 24; the event is the real target
        // of the button.
        fun button(event: NavItem) = MyCmButtonDisplay(
            title = MaskGenerator.asteriskMask(16),
            subtitle = MaskGenerator.asteriskMask(24),
            event = event,
        )
        // A section has a masked title and no entries until the real sections are mapped.
        fun section() = MyCmSectionDisplay(MaskGenerator.asteriskMask(12), emptyList())
        // membershipId is left null, while every other field carries a masked value.
        return ProfileMenuState.Data(
            header = data(MyCmHeaderDisplay(false, MaskGenerator.asteriskMask(12), MaskGenerator.asteriskMask(8))),
            subscription = data(MembershipState.NonSubscriber(button(NavItem.Subscriber))),
            inboxButton = data(button(NavItem.Inbox)),
            vouchers = data(emptyList()),
            profileButton = data(button(NavItem.Profile)),
            chatButton = data(button(NavItem.Chat)),
            badges = data(MyCmBadgesDisplay(MaskGenerator.asteriskMask(12), emptyList(), emptyList(), button(NavItem.Badges))),
            settings = data(section()),
            about = data(section()),
            logoutButton = data(button(NavItem.LogOut)),
            version = data(MaskGenerator.asteriskMask(10)),
            membershipId = null,
        )
    }
}
