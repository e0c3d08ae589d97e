/*
 * None hides the badge; Message and Typing each pick its content.
 */
package telletix.component

enum class NotificationBadgeState {
    None,
    Message,
    Typing;
}
