/*
 * Models the profile menu as one of two states: Data holds the full menu sections, and Anonymous
 * holds only a title, a perk label and one button.
 */
package membership.menu

import app.convenience2.MembershipIdDisplay

sealed class ProfileMenuState {

    /**
     * Every section except membershipId is wrapped in MyCmData, so each carries its own loading
     * flag; membershipId is nullable and has no flag.
     */
    data class Data(
        val header: MyCmData<MyCmHeaderDisplay>,
        val subscription: MyCmData<MembershipState>,
        val inboxButton: MyCmData<MyCmButtonDisplay>,
        val vouchers: MyCmData<List<MyCmButtonDisplay>>,
        val profileButton: MyCmData<MyCmButtonDisplay>,
        val chatButton: MyCmData<MyCmButtonDisplay>,
        val badges: MyCmData<MyCmBadgesDisplay>,
        val settings: MyCmData<MyCmSectionDisplay>,
        val about: MyCmData<MyCmSectionDisplay>,
        val logoutButton: MyCmData<MyCmButtonDisplay>,
        val version: MyCmData<String>,
        val membershipId: MembershipIdDisplay?,
    ) : ProfileMenuState()

    data class Anonymous(
        val title: String,
        val perkLabel: String,
        val button: MyCmButtonDisplay,
    ) : ProfileMenuState()
}
