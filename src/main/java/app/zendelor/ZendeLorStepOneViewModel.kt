package app.zendelor

import androidx.lifecycle.ViewModel
import app.settings.nav.PrivacySettingsDestination
import app.tracking.media.MediaControlTracking
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.display.ButtonEvent
import spotify.settings3.ZendeLorStepOneMapper
import tutorial.PrivacyTutorialSteps

/**
 * ViewModel for the first step of the Spotify privacy tutorial.
 *
 * This screen:
 * - Maps the mapper's data into UI state (`StepDisplay`)
 * - Handles user interactions (navigation + analytics tracking)
 * - Exposes one-time [SharedFlow]s for navigation and UI events
 */
class ZendeLorStepOneViewModel(
    private val mapper: ZendeLorStepOneMapper,
    private val tracker: MediaControlTracking
) : ViewModel() {

    /**
     * The static tutorial steps show until the mapper's result replaces them.
     */
    private val mutableState = MutableStateFlow(PrivacyTutorialSteps.spotifyPrivacyTutorial())
    val state = mutableState.asStateFlow()

    /** Emits when the user taps the back button. */
    private val mutableFirstAction = MutableSharedFlow<Unit>()
    val firstAction = mutableFirstAction.asSharedFlow()

    /** Emits when the user taps the close button. */
    private val mutableSecondAction = MutableSharedFlow<Unit>()
    val secondAction = mutableSecondAction.asSharedFlow()

    /** Emits navigation destination when the user taps continue. */
    private val mutableThirdAction = MutableSharedFlow<PrivacySettingsDestination>()
    val effects = mutableThirdAction.asSharedFlow()

    /** Emits when the user taps the Spotify action. */
    private val mutableFourthAction = MutableSharedFlow<Unit>()
    val fourthAction = mutableFourthAction.asSharedFlow()

    init {
        launchInViewModelScope {
            val data = mapper.map()
            // If map() throws, the state keeps its initial value and the tracking call below never
            // runs.
            mutableState.emit(data)

            // Track once the UI state is populated
            tracker.trackSpotifyPrivacyChange()
        }
    }

    /**
     * Entry point for handling UI events.
     */
    fun onEvent(event: ButtonEvent) {
        // The shared flows have no replay, so an event emitted while nothing collects is dropped.
        // emit suspends until current collectors take it, which is why each event runs in a
        // coroutine.
        launchInViewModelScope {
            when (event) {
                ButtonEvent.BackEvent -> mutableFirstAction.emit(Unit)

                ButtonEvent.CloseEvent -> mutableSecondAction.emit(Unit)

                ButtonEvent.ContinueEvent -> {
                    // Navigate to next step in tutorial
                    val destination = PrivacySettingsDestination.PrivacySettingsTwo
                    mutableThirdAction.emit(destination)
                }

                // The tap is tracked only after emit returns, so it waits on any collector.
                ButtonEvent.OpenSpotifyEvent -> {
                    // Trigger Spotify navigation
                    mutableFourthAction.emit(Unit)

                    // Analytics event
                    tracker.trackPrivacyImageTap()
                }
            }
        }
    }
}
