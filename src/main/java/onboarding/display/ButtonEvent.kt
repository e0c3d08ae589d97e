/*
 * Closed set of actions a step's button can send when clicked.
 */
package onboarding.display

sealed interface ButtonEvent {

    data object OpenSpotifyEvent : ButtonEvent

    data object CloseEvent : ButtonEvent

    data object ContinueEvent : ButtonEvent

    data object BackEvent : ButtonEvent
}
