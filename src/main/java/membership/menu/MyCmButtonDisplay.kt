/*
 * A menu button with a required title and NavItem event; icon, animation and subtitle are
 * optional.
 */
package membership.menu

data class MyCmButtonDisplay(
    val icon: Int? = null,
    val animation: String? = null,
    val title: String,
    val subtitle: String? = null,
    val event: NavItem,
)
