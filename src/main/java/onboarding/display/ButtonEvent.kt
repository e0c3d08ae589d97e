package onboarding.display

/**
 * Each event is a stateless data object, with type-based equality and a readable toString.
 */
sealed interface ButtonEvent {

    data object OpenSpotify : ButtonEvent

    data object Close : ButtonEvent

    data object Continue : ButtonEvent

    data object Back : ButtonEvent
}
