/*
 * Defines the two landing-screen actions, continue and close, as singletons with short display
 * names.
 */
package spotify.landing

sealed interface LandingAction {
    data object ContinueAction : LandingAction {
        override fun toString(): String = "Continue"
    }
    data object CloseAction : LandingAction {
        override fun toString(): String = "Close"
    }
}
