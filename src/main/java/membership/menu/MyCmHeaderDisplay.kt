/*
 * Holds header data, where greeting may be null but name is required.
 */
package membership.menu

data class MyCmHeaderDisplay(
    val isSubscriber: Boolean,
    val greeting: String?,
    val name: String,
)
