/*
 * Models the two membership cases, each holding the MyCmButtonDisplay buttons it shows.
 */
package membership.menu

sealed class MembershipState {
    data class NonSubscriber(
        val becomeMemberButton: MyCmButtonDisplay,
    ) : MembershipState()

    data class Subscriber(
        val detailsButton: MyCmButtonDisplay,
        val memberIdButton: MyCmButtonDisplay,
    ) : MembershipState()
}
