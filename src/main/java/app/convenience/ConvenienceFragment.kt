package app.convenience

import alertview.ConvenienceScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.checkin4.ReservationDetails
import app.convenience2.ReservationAction
import app.convenience2.ConvenienceHeaderDisplay
import app.convenience2.ConvenienceViewState
import app.convenience3.ConvenienceHotelBlockDisplay
import app.dashboard.navigation.DashboardNavigationViewModel
import app.deeplink3.DeepLinkViewModel
import app.convenience.model.ReservationNavigationAction
import app.di5.PresentationComponentProvider
import app.logger.Logger as Logger2
import app.video.PlayerController
import app.profile.navigation.HomeDestination
import app.snackbar.CMSnackbarData
import app.state.FlagViewModel
import app.theme2.AppDivider
import app.ui.extensions.collectOnLifecycle
import app.ui.extensions.observeNonNull
import app.ui.extensions.observeNonNullCopy
import app.ui.extensions.observeNullable
import app.voucher3.VoucherViewModel
import app.mediaplayer.MediaPlayerViewModel
import dashboard.navigation.DashboardUiViewModel
import dashboard.navigation.MessageViewModel
import experience.ui.CityViewModel
import elterex.ElteRexViewModel

/**
 * Hosts the convenience dashboard as a single ComposeView. It connects one ConvenienceViewModel to
 * several activity-scoped view models: events from the screen go out through onEvent, and LiveData
 * and Flow updates come back through observeViewModels.
 */
class ConvenienceFragment: Fragment() {

    /**
     * This is a getter with no backing field, so each read calls PresentationComponentProvider
     * again rather than reusing a stored component.
     */
    private val presentationComponent get() = PresentationComponentProvider.getPresentationComponent()

    /**
     * The run block runs when the fragment is constructed and only wraps the lazy. The provider
     * lookup waits until first access, which needs an attached activity because of
     * requireActivity. Since the model is activity-scoped, the factory runs only when the
     * activity's store has no VoucherViewModel yet. Every other fragment of that activity gets the
     * same instance.
     */
    private val sessionViewModel: VoucherViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = voucherViewModel() as T
                    }
            )[VoucherViewModel::class.java]
        }
    }

    /**
     * Example: when the parent is a NavHostFragment that has a parent, the grandparent becomes the
     * owner. If the NavHostFragment has no parent, the NavHostFragment itself is used.
     */
    private val convenienceViewModel by lazy {
        // Scope to the NavHostFragment's parent when hosted in one, otherwise to the direct parent
        val owner = when (this.parentFragment as? NavHostFragment) {
            null -> parentFragment
            else -> this.parentFragment?.parentFragment ?: this.parentFragment
        }

        // owner!! throws if this fragment has no parent fragment, so it must be added as a child
        // fragment. Fragments that resolve to the same owner share one ConvenienceViewModel.
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.convenienceViewModel() as T
            }
        })[ConvenienceViewModel::class.java]

    }

    /**
     * Activity-scoped, so messages shown here go through the same MessageViewModel that other
     * screens of the activity use.
     */
    private val messagingViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = messageViewModel() as T
                    }
            )[MessageViewModel::class.java]
        }
    }

    /**
     * Activity-scoped navigation model. onEvent sends destinations to it, and observeViewModels
     * collects its reloadEvents.
     */
    private val selectionViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = dashboardNavigationViewModel() as T
                    }
            )[DashboardNavigationViewModel::class.java]
        }
    }


    /**
     * Activity-scoped. updateMembership writes the member flag into it, and its
     * scrollToTopLiveData triggers a dashboard refresh.
     */
    private val membershipViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = dashboardUiViewModel() as T
                    }
            )[DashboardUiViewModel::class.java]
        }
    }

    /**
     * Activity-scoped. It is told about reservation and casting state and is asked to init the
     * player once the view exists.
     */
    private val offersViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = mediaPlayerViewModel() as T
                    }
            )[MediaPlayerViewModel::class.java]
        }
    }

    private val promotionViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = deepLinkViewModel() as T
                    }
            )[DeepLinkViewModel::class.java]
        }
    }

    private val stayViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = cityViewModel() as T
                    }
            )[CityViewModel::class.java]
        }
    }

    /**
     * this@ConvenienceFragment is required here because inside run the plain this refers to the
     * presentation component.
     */
    private val navigationViewModel by presentationComponent.run {
        lazy {
            // Scoped to this fragment rather than the activity. Each new fragment instance gets
            // its own ElteRexViewModel, while the activity-scoped models outlive it.
            ViewModelProviders.of(this@ConvenienceFragment, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = elteRexViewModel() as T
            })[ElteRexViewModel::class.java]
        }
    }

    private val startupTracker: FlagViewModel by presentationComponent.run {
        lazy {
            ViewModelProviders.of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = flagViewModel() as T
                    }
            )[FlagViewModel::class.java]
        }
    }

    /**
     * These four features are read from the component on first use and then cached for the
     * fragment's lifetime.
     */
    private val alertViewModel by lazy {
        presentationComponent.offersFeature
    }

    private val navigator by lazy {
        presentationComponent.telriNorEvents
    }

    private val trackingHelper by lazy {
        presentationComponent.digitalKeyFeature
    }

    private val refreshViewModel by lazy {
        presentationComponent.searchFeature
    }

    /**
     * This is lazy because requireContext needs an attached fragment. It is shared by the Compose
     * screen and the fragment lifecycle observer added in onViewCreated.
     */
    private val widgetObserver by lazy {
        PlayerController(requireContext())
    }

    /**
     * Called on every Scenario emission. The member flag comes from whether the scenario carries a
     * membershipId, so a null id marks the user as not a member.
     */
    private fun updateMembership(isAuthenticated: Boolean) {
        offersViewModel.checkReservationState()
        membershipViewModel.setMember(isAuthenticated)
    }

    /**
     * Single entry point for actions raised by ConvenienceScreen. Each branch forwards the action
     * to the view model that owns that concern.
     */
    private fun onEvent(action: ReservationAction) {
        when (action) {
            is ReservationAction.Destination -> {
                selectionViewModel.navigate(action.destination, HomeDestination.CONVENIENCE)
                convenienceViewModel.setDestination(action.destination)
                // This reads whatever scenario state is current at the moment of the tap. If the
                // state is not a Scenario, or it has no hotel block, the code is null. Example:
                // content holding blocks for hotels A then B gives A.
                val hotelCode = (convenienceViewModel.convenienceScenarioFlow.value as? ConvenienceViewState.Scenario)?.content?.map { it.data }?.filterIsInstance<ConvenienceHotelBlockDisplay>()?.firstOrNull()?.hotelCode
                // Tracking happens only when the action carries a trackingKey, and the hotel code
                // may be null.
                action.trackingKey?.let { alertViewModel.trackEvent(it, hotelCode, action.params) }

                if (action.destination is ReservationNavigationAction.BookingLanding) {
                    // The telri-nor click is tracked only for booking landings that open dates. A
                    // null hotel code is still sent, as an empty string.
                    if (action.destination.openDates) {
                        val bookingHotelCode = action.destination.hotelCode
                        navigator.trackTelriNorClicked(bookingHotelCode ?: "")
                    }
                }
            }

            is ReservationAction.InvalidCardTap -> convenienceViewModel.trackScreen(action.trackingKey)
            is ReservationAction.CloseAlert -> convenienceViewModel.closeAlert(action.alert)
            is ReservationAction.ElteRex -> {
                // The answer is submitted first, and only then are the view model's ElteRex states
                // for that reservation and type cleared.
                navigationViewModel.submitData(action.result, action.display.form)
                convenienceViewModel.clearElteRexStates(
                        reservationID = action.reservationID,
                        type = action.display.type)
            }

            is ReservationAction.ElteRexDismissed -> {
                // The sheet is closed in every case. A dismissal is tracked only when nothing was
                // submitted, so a completed survey is not also logged as dismissed.
                convenienceViewModel.closeElteRex(
                        reservationID = action.reservationID,
                        type = action.display.type)
                if (!action.didSubmit) {
                    trackingHelper.onFeedbackDismissed(action.display.form.surveyId.toString(), action.display.type.analyticsValue, action.display.form.starQuestionLS)
                }
            }

            is ReservationAction.CloseMembershipIdSheet -> convenienceViewModel.showMembershipIdSheet(false)
            is ReservationAction.RequestTelriNorPrice -> convenienceViewModel.onHotelSelected(action.hotelCode)
            is ReservationAction.TelriNorLoaded -> navigator.trackTelriNorTilesViewed(action.hotelCodes)
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so this must run after the view exists, and
     * they stop when the view is destroyed. A recreated view registers a fresh set.
     */
    private fun observeViewModels() {
        membershipViewModel.scrollToTopLiveData.observeNonNull(viewLifecycleOwner) { convenienceViewModel.refreshDashboard() }
        convenienceViewModel.dashBoardData.observeNonNull(viewLifecycleOwner) { city -> stayViewModel.postCity(city) }
        // Each new dashboard value rechecks casting state against its reservation details.
        convenienceViewModel.dashboard.observeNonNull(viewLifecycleOwner) { it -> offersViewModel.checkChromeCastingState(it.reservationDetails) }
        convenienceViewModel.alert.observeNonNull(viewLifecycleOwner, messagingViewModel::showMessage)
        promotionViewModel.uid.observeNonNullCopy(viewLifecycleOwner, convenienceViewModel::postMessage)
        convenienceViewModel.refreshError.observeNonNull(viewLifecycleOwner) { messagingViewModel.showData(CMSnackbarData(it.message)) }
        // Null details are still passed to updateDetails, which can clear them. Only non-null
        // details reach the ElteRex model.
        convenienceViewModel.overviewData.observeNullable(viewLifecycleOwner) { it: ReservationDetails? ->
            if (it != null) { navigationViewModel.setReservationDetails(it) }
            selectionViewModel.updateDetails(it)
        }

        // The header data must be a ConvenienceHeaderDisplay, because the cast throws otherwise. A
        // background video starts playing only when the header supplies one.
        convenienceViewModel.convenienceScenarioFlow.collectOnLifecycle(viewLifecycleOwner) {
            if (it is ConvenienceViewState.Scenario) {
                (it.header.data as ConvenienceHeaderDisplay).backgroundVideo?.let { resource -> widgetObserver.play(resource) }
                updateMembership(it.membershipId != null)
            }
        }

        // Each reload event opens the membership id sheet and records that it was viewed.
        selectionViewModel.reloadEvents.collectOnLifecycle(viewLifecycleOwner) {
            convenienceViewModel.showMembershipIdSheet(true)
            refreshViewModel.trackViewMembershipId()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        val root = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed,
            // rather than when the view is detached from its window.
            setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppDivider {
                   ConvenienceScreen(
                        viewModel = convenienceViewModel,
                        playerController = widgetObserver,
                        onEvent = ::onEvent,
                   )
               }
           }
       }
       // Runs each time the view is created, after the ComposeView is built but before it is
       // returned.
       startupTracker.enable()
       return root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
       Logger2.appLogger.log("startup measure dashboard view created")
       // The view model is initialised before the observers attach. The ordering of these steps is
       // a requirement: initPlayer runs only after the observers are registered.
       convenienceViewModel.init()
       // The player observes the fragment's own lifecycle, not viewLifecycleOwner, so it receives
       // fragment-level events rather than view ones.
       lifecycle.addObserver(widgetObserver)
       observeViewModels()
       offersViewModel.initPlayer()
   }
}
