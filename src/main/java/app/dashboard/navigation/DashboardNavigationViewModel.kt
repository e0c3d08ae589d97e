/*
 * Turns reservation navigation actions into UI events: screen sections, activity intents, toast
 * messages and reload signals, each exposed to the view as read-only LiveData or SharedFlow.
 * navigate first checks maintenance, then handles simple actions directly. Any other action goes
 * through the housekeeping landing check, then the DestinationRouter, then InstantNavigator, then
 * a translated fallback message. navigateOrDefer and updateDetails work as a pair: some actions
 * that arrive before reservation details exist are held in pendingDestination. updateDetails then
 * replays them once non-null details are stored.
 */
package app.dashboard.navigation

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.authentication.NavigationSourceSetter
import app.authentication.SessionExpiryHandler
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.convenience.model.ReservationNavigationAction
import app.housekeeping5.ShouldShowHousekeepingLanding
import app.maintenance.MaintenanceMessages
import app.profile.navigation.HomeDestination
import app.screen.tracking.ScreenTracker
import app.translate.Translate
import app.tresult.onSuccess
import housekeeping.HousekeepingTextProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import navigation.DestinationRouter

/**
 * Holds the latest reservation details and one pending action, so it must outlive the screen's
 * view to keep deferred navigation.
 */
class DashboardNavigationViewModel(
    private val navigator: DestinationRouter,
    private val instantNavigator: InstantNavigator,
    private val translate: Translate,
    private val onLogoutDispatcher: SessionExpiryHandler,
    private val setCurrentNavigationSource: NavigationSourceSetter,
    private val tracker: ScreenTracker,

    private val housekeepingErrorProvider: HousekeepingTextProvider,
    private val shouldShowHousekeepingLanding: ShouldShowHousekeepingLanding,
    private val maintenanceToastProvider: MaintenanceMessages,
) : ViewModel() {
    companion object {
        const val STATE_LIMIT = 8
    }

    /**
     * Posted from coroutines with postValue, so the observer receives the section on the main
     * thread after the call returns, not synchronously.
     */
    private val _state = SingleLiveEvent<NavigationSection>()
    val state: LiveData<NavigationSection> = _state


    /**
     * Carries the reservation taken from the latest details and is passed to the router as the
     * current reservation.
     */
    private val _title = MutableLiveData<Reservation?>()
    val title: LiveData<Reservation?> = _title

    private val _details = MutableLiveData<ReservationDetails?>()
    val details: LiveData<ReservationDetails?> = _details


    /**
     * Carries intents for destinations that must be started as activities rather than through the
     * navigation graph.
     */
    private val _intents = SingleLiveEvent<Intent>()
    val intents: LiveData<Intent> = _intents

    // Emits when the details should be reloaded, see the Login destination in [navigate].
    private val _reloadDetailsFlow = MutableSharedFlow<Unit>()
    /**
     * With the default MutableSharedFlow settings, a Login emission is dropped if nothing is
     * collecting at that moment.
     */
    val reloadEvents: SharedFlow<Unit> = _reloadDetailsFlow.asSharedFlow()

    private val _messages = SingleLiveEvent<String>()
    val messages: LiveData<String> = _messages

    //A selected destination that should be navigated to after the details have been loaded.
    private var pendingDestination: ReservationNavigationAction? = null
    /**
     * True only after updateDetails receives non-null details; passing null resets it and
     * re-enables deferral.
     */
    private var hasLoadedDetails: Boolean = false

    // Navigates to the destination stream using either a Nav Graph destination (when possible),
    //or the activity passed as intent (when needed)
    fun navigate(destination: ReservationNavigationAction, navigationSource: HomeDestination) {
        // Maintenance wins over every destination type, so even Close or Login only produce the
        // maintenance message.
        if (destination.inMaintenance) {
            viewModelScope.launch {
                _messages.postValue(maintenanceToastProvider.getInMaintenanceMessage())
            }
        } else {
            viewModelScope.launch {
                when (destination) {
                    is ReservationNavigationAction.BookingLanding -> {
                        _state.postValue(NavigationSection.BookingSection(destination))
                    }

                    is ReservationNavigationAction.Home -> {
                        _state.postValue(NavigationSection.Placeholder)
                    }

                    is ReservationNavigationAction.ExperienceOverview -> {
                        _state.postValue(
                            NavigationSection.ExperienceSection(
                                destination.filters,
                                destination.city
                            )
                        )
                    }

                    is ReservationNavigationAction.Close -> {
                        // Close posts no section. It only records the source and clears the
                        // session-expired flag, so any screen change must come from observers of
                        // those collaborators.
                        tracker.trackBecomeCitizen(navigationSource)
                        setCurrentNavigationSource.setNavigationSource(navigationSource)
                        onLogoutDispatcher.setSessionExpired(false)
                    }

                    is ReservationNavigationAction.Login -> {
                        // Trigger reloading of the details.
                        _reloadDetailsFlow.emit(Unit)
                    }

                    is ReservationNavigationAction.Dismiss -> {
                        _state.postValue(NavigationSection.Dismissed)
                    }

                    is ReservationNavigationAction.ShowToast -> {
                        _messages.postValue(destination.message)
                    }

                    else -> {
                        /** Destinations that are not handled explicitly by the VM are resolved by the
                         *  [DestinationRouter] once the housekeeping landing check has finished.
                         *  When it cannot resolve them, they are started as an activity,
                         *  see [InstantNavigator.resolveIntent]:
                         *          [ReservationNavigationAction.FoodAndBeverageMenu]
                         *          [ReservationNavigationAction.DeeplinkTorbeRoOrder]
                         *
                         */
                        shouldShowHousekeepingLanding(details.value)
                            .onSuccessAsync {
                                // The housekeeping check result and the current title are read
                                // when this coroutine runs, so values set by updateDetails just
                                // before are already visible.
                                navigator.resolveDestination(
                                    destination,
                                    title.value,
                                    it
                                ).onSuccess { result ->
                                    result?.let {
                                        // A successful but null router result posts nothing and
                                        // does not fall back to InstantNavigator; the fallback
                                        // runs only when the router fails.
                                        _state.postValue(
                                            NavigationSection.DashboardNavDirections(
                                                result
                                            )
                                        )
                                    }
                                }.onFailureAsync {
                                    // Reached only after the router fails. Currently just
                                    // food-and-beverage menus and TorbeRo order deep links produce
                                    // an intent, and every other destination ends in the
                                    // translated message.
                                    instantNavigator.resolveIntent(destination).onSuccess { intent ->
                                        // Activities should be opened instantly, rather than using
                                        // 'push' flow.
                                        intent?.let {
                                            _intents.postValue(intent)
                                        }
                                    }.onFailureAsync {
                                        // Shown when neither the router nor InstantNavigator can
                                        // handle the destination; no placeholders are filled.
                                        _messages.postValue(
                                            translate.translate("dashboard.feature_not_implemented")
                                        )
                                    }

                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Entry point for deep links: every immediate navigation it makes uses
     * HomeDestination.DEEPLINK as its source.
     */
    fun navigateOrDefer(
        destination: ReservationNavigationAction
    ) {
        // These five types are held back until details load, because their handling reads details
        // or title. For example, a FoodAndBeverageMenu arriving first is stored and nothing is
        // posted yet.
        if (!hasLoadedDetails && (destination is ReservationNavigationAction.FoodAndBeverageMenu
                    || destination is ReservationNavigationAction.ExperienceOverview
                    || destination is ReservationNavigationAction.DeeplinkTorbeRoOrder
                    || destination is ReservationNavigationAction.BookingLanding
                    || destination
                    is ReservationNavigationAction.Home)
        ) {
            //Cache destination that should be navigated to after the details have been loaded
            pendingDestination = destination
        } else {
            // Any destination that goes through, deferred type or not, discards a pending one, so
            // a later non-deferred action replaces an earlier deferred one.
            if (pendingDestination != null)
                pendingDestination = null
            navigate(destination, HomeDestination.DEEPLINK)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; title and details are set before the
     * replay so the resumed navigation sees them.
     */
    fun updateDetails(details: ReservationDetails?) {
        hasLoadedDetails = details != null
        _title.value = details?.reservation
        _details.value = details
        // Replays through navigateOrDefer rather than navigate, so null details just re-cache the
        // same pending action. Non-null details clear it and navigate once.
        pendingDestination?.let {
            navigateOrDefer(it)
        }
    }
}
