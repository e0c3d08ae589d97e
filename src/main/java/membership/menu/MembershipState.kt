package membership.menu

/**
 * Sealed with two cases; only Subscriber carries a member ID button.
 */
sealed class MembershipState {
    data class NonSubscriber(
        val becomeMemberButton: ButtonDisplay,
    ) : MembershipState()

    data class Subscriber(
        val detailsButton: ButtonDisplay,
        val memberIdButton: ButtonDisplay,
    ) : MembershipState()
}
