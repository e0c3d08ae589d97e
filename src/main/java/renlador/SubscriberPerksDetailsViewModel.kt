/*
 * Holds the UI state for a perk detail screen and turns user actions into one-off navigation
 * events. loadPerk records the perk's analytics key when it has one. It then, in the view model
 * scope, fetches app constants and the subscription section of the profile, and maps them with the
 * perk into a new state. onEvent handles each action in its own coroutine: back and booking
 * actions emit on shared flows, while membership ID actions rebuild the current state with the
 * sheet shown or hidden.
 */
package renlador

import androidx.lifecycle.ViewModel
import app.config.AppConstantKeysUseCase
import app.membership.tracking2.MembershipEvents
import androidx.navigation.NavDirections
import app.perks.ui.PerksAction
import app.perks.ui.PerksUiState
import app.subscription.details.MembershipPerk
import app.tresult.getOrNull
import app.ui.extensions.launchInViewModelScope
import cache.CachingStrategy
import com.ralretia.app.presentation.ui.subscription.flow.SubscriptionFlowActions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import offers.OfferFactory
import profile2.GetProfile
import profile2.ProfileSection
import subscription.perk.SubscriptionRenlaDorDisplayMapper

class SubscriberPerksDetailsViewModel(private val mapper: SubscriptionRenlaDorDisplayMapper, private val getAppConfigConstants: AppConstantKeysUseCase, private val getProfile: GetProfile, private val tracker : MembershipEvents) : ViewModel() {

   /**
    * Screen starts from the OfferFactory state and keeps it until loadPerk emits a mapped one.
    */
   private val _state = MutableStateFlow(OfferFactory.toOffer())
    val state: StateFlow<PerksUiState> = _state

    /**
     * No replay, so an emission made while nothing collects is not delivered later.
     */
    private val _navigateBack = MutableSharedFlow<Unit>()
    val navigateBack: SharedFlow<Unit> = _navigateBack

    private val _subscriptionFlow = MutableSharedFlow<NavDirections>()
    val subscriptionFlow = _subscriptionFlow.asSharedFlow()

    fun loadPerk(perk: MembershipPerk) {
        perk.analyticsKey?.let {
            tracker.trackPerkDetail(it)
        }
        launchInViewModelScope {
            // getOrNull turns a failed fetch into null, so the mapper still runs, with a null
            // argument, instead of the load stopping.
            val appConfigConstants = getAppConfigConstants.fetchAppConstants().getOrNull()

            // Only the subscription section is requested, with the offline-first caching strategy.
            val profile =
                getProfile(CachingStrategy.OfflineFirst, arrayOf(ProfileSection.SUBSCRIPTION))
                    .getOrNull()


            _state.emit(mapper.map(perk, appConfigConstants, profile))


        }

    }


    private val _retry = MutableSharedFlow<Unit>()
    val retry = _retry.asSharedFlow()

    fun onEvent(event: PerksAction) {
        launchInViewModelScope {
            when (event) {


                is PerksAction.BackAction -> _navigateBack.emit(Unit)
                is PerksAction.BookCoWorkingAction -> _subscriptionFlow.emit(
                    SubscriptionFlowActions.createWebViewUrlAction(
                        event.url
                    )
                )

                is PerksAction.BookHotelAction -> _retry.emit(Unit)
                is PerksAction.BookMeetingRoomAction -> _subscriptionFlow.emit(
                    SubscriptionFlowActions.createWebViewUrlAction(
                        event.url
                    )
                )

                is PerksAction.CloseMembershipIdSheetAction -> {
                    // Builds on the latest state, so fields set by loadPerk are kept and only the
                    // sheet visibility changes.
                    _state.emit(mapper.withMembershipIdVisibility(_state.value, false))
                }

                is PerksAction.MembershipIdAction -> {
                    tracker.trackViewMembershipId()
                    _state.emit(mapper.withMembershipIdVisibility(_state.value, true))
                }
            }
        }


    }
}
