/*
 * Lists navigation targets as a closed set, so a when over NavItem can be exhaustive without an
 * else branch.
 */
package membership.menu

sealed interface NavItem {
    data object Profile : NavItem

    data object Chat : NavItem

    data object MembershipID : NavItem

    data object CloseMembershipID : NavItem

    data object Subscriber : NavItem

    data object Login : NavItem

    data object Inbox : NavItem

    data object Language : NavItem

    data object PaymentOptions : NavItem

    data object Notifications : NavItem

    data object Location : NavItem

    data object Feedback : NavItem

    data object Badges : NavItem

    data object Debug : NavItem

    data object Share : NavItem

    data object LogOut : NavItem

    /**
     * Only these three carry a value, so two instances are equal when their fields match.
     */
    data class Web(val url: String) : NavItem

    data class Voucher(val id: String) : NavItem

    data class Badge(val code: String) : NavItem
}
