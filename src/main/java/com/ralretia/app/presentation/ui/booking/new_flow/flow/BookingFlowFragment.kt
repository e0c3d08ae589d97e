/*
 * Hosts the booking flow's Compose screen and connects its callbacks to navigation, maps, the
 * calendar, notification permission and the payment drop-in. View models come from the
 * presentation component through lazy factories: three are scoped to this fragment, while the
 * dashboard and details models are scoped to the host activity and so are shared with other
 * fragments there. The two result launchers are created in field initializers so they are
 * registered before the fragment is created. On view creation, event collection starts first and
 * booking data is loaded second, so the screen is already listening when loading begins.
 */
package com.ralretia.app.presentation.ui.booking.new_flow.flow

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.booking.details.BookingDetailsViewModel
import app.booking.paymentoptions.BookingPaymentOptionsViewModel
import app.booking.success.BookingSuccessViewModel
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.errors.ErrorCodes
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.permission2.PermissionState
import app.permission2.PermissionsManager
import app.snackbar.CMSnackbar as AppSnackbar
import app.theme2.AppDivider as AppTheme
import app.theme2.AppThemeValues
import app.ui.extensions.collectOnLifecycle
import extensions.navigateSafely
import extensions.navigateUp
import booking.flow.BookingFlowArgs
import booking.flow.BookingFlowViewModel
import app.booking.flow.BookingFlowScreen
import calendar.tracking.CalendarTrackingApi
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.dropin.SessionDropInService
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams
import app.calendar.CalendarIntentData
import app.calendar.CalendarIntentFactory
import app.calendar.MapIntentFactory
import app.booking.BookingPaymentConfigDisplay
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.navigation.DashboardUiViewModel

class BookingFlowFragment : Fragment() {
    /**
     * Resolved eagerly at construction; the other lazy fields below call the provider again
     * instead of reusing this value.
     */
    private val presentationComponent: PresentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * The factory runs only the first time this fragment's ViewModelStore lacks the type; later
     * accesses return the stored instance, and the unchecked cast assumes the component returns
     * exactly the requested class.
     */
    private val bookingViewModel: BookingFlowViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingFlowViewModel() as T
            }
        })[BookingFlowViewModel::class.java]
    }
    /**
     * Fragment-scoped model that receives drop-in results and emits the session configuration that
     * starts the drop-in.
     */
    private val checkoutViewModel: BookingPaymentOptionsViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingPaymentOptionsViewModel() as T
            }
        })[BookingPaymentOptionsViewModel::class.java]
    }
    /**
     * Fragment-scoped model whose notification switch state is driven by permission results and by
     * onResume.
     */
    private val bottomBarViewModel: BookingSuccessViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingSuccessViewModel() as T
            }
        })[BookingSuccessViewModel::class.java]
    }

    /**
     * Reads the fragment's arguments bundle on first access, which happens in onViewCreated.
     */
    private val argsViewModel: BookingFlowArgs by navArgs()
    private val permissionManager: PermissionsManager by lazy { PresentationComponentProvider.getPresentationComponent().permissionsManager() }
    private val settingsIntentProvider: AppLauncher by lazy { PresentationComponentProvider.getPresentationComponent().appLauncher() }
    private val mapIntentFactory: MapIntentFactory by lazy { PresentationComponentProvider.getPresentationComponent().mapIntentFactory() }
    private val calendarIntentFactory: CalendarIntentFactory by lazy { PresentationComponentProvider.getPresentationComponent().calendarIntentFactory() }
    /**
     * The tracker used after a calendar intent is launched comes from the component's
     * settingsFeature.
     */
    private val eventTracker: CalendarTrackingApi by lazy { PresentationComponentProvider.getPresentationComponent().settingsFeature }

    /**
     * Activity-scoped, so tab selection reaches the dashboard hosting this flow; requireActivity
     * throws if first accessed while the fragment is not attached.
     */
    private val dashboardNavigator: DashboardUiViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.dashboardUiViewModel() as T
            }
        })[DashboardUiViewModel::class.java]
    }

    /**
     * Activity-scoped; its urlFlow values are forwarded to the booking model as analytics data.
     */
    private val dropInViewModel: BookingDetailsViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingDetailsViewModel() as T
            }
        })[BookingDetailsViewModel::class.java]
    }

    /**
     * Drop-in results arrive here after DropIn.startPayment in showDropIn and are passed on to the
     * checkout model.
     */
    private val dropInLauncher: ActivityResultLauncher<SessionDropInResultContractParams> = DropIn.registerForDropInResult(
        this,
        SessionDropInCallback { result -> handleDropInResult(result) }
    )
    /**
     * The permission map returned by the system is routed to onRequestPermissionsResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap -> onRequestPermissionsResult(permissionMap) }

    private fun navigateBack() {
        val navController = findNavController()
        // Non-inclusive pop keeps the booking flow destination and removes only the screens
        // stacked above it.
        val popped = navController.popBackStack(ErrorCodes.bookingFlowDestination, false)
        // Fall back to navigating up when the destination is not on the back stack
        if (!popped) navController.navigateUp(this)
    }

    private fun handleDropInResult(result: SessionDropInResult) {
        checkoutViewModel.onPaymentResult(result)
    }

    private fun navigateHome() {
        dashboardNavigator.selectTab(
            DashboardPageType.HOME
        )
        val navController = findNavController()
        // Inclusive pop also removes the booking flow destination itself; the home tab is selected
        // first, so the dashboard is already showing home when it becomes visible again.
        val popped = navController.popBackStack(ErrorCodes.bookingFlowDestination, true)
        if (!popped) navController.navigateUp(this)
    }

    private fun handleNotificationPermissionDialogResult(goToSettings: Boolean) {
        // A true dialog result sends the user to system settings through the launcher's settings
        // intent; otherwise the runtime permission request is made through permissionLauncher.
        if (goToSettings) {
            val context = requireContext()
            settingsIntentProvider.getSettingsIntent(context).startIfResolvable(context)
        } else {
            permissionManager.requestNotificationPermission(permissionLauncher)
        }
    }

    private fun navigateExternal(directions: NavDirections) {
        // The booking flow is popped before navigating, so the directions are applied from the
        // destination below the flow rather than stacked on top of it.
        navigateHome()
        findNavController().navigateSafely(directions)
    }

    private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
        permissionManager.handlePermissionsResult(
            this,
            permissionLauncher,
            permissionMap
        ) { _: String, permissionState: PermissionState ->
            if (permissionState == PermissionState.GRANTED) {
                // first() expects a non-empty map, and only its first key is checked; a granted
                // result turns the switch on and disables it only when that key is
                // POST_NOTIFICATIONS.
                if (permissionMap.entries.first().key.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                    bottomBarViewModel.setNotificationPermissionsSwitch(true, false)
                }
            } else {
                // Any state other than GRANTED turns the switch off and leaves the enabled flag at
                // the model's default.
                bottomBarViewModel.setNotificationPermissionsSwitch(false)
            }
        }
    }

    private fun openMap(location: String) {
        startActivity(mapIntentFactory.createIntent(location))
    }

    private fun observeViewModels() {
        // Each collector is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again for a recreated view.
        collectOnLifecycle(
            bookingViewModel.closeFlowSharedEvents,
            viewLifecycleOwner
        ) { navigateHome() }
        collectOnLifecycle(
            bookingViewModel.backSharedEvents,
            viewLifecycleOwner
        ) { navigateBack() }
        collectOnLifecycle(
            bookingViewModel.toastSharedEvents,
            viewLifecycleOwner
        ) { display -> activity?.also { AppSnackbar.make(it, display.second, display.first).show() } }
        collectOnLifecycle(
            checkoutViewModel.sessionFlow,
            viewLifecycleOwner
        ) { display -> showDropIn(display) }
        collectOnLifecycle(
            dropInViewModel.urlFlow,
            viewLifecycleOwner
        ) { data -> bookingViewModel.setAnalyticsData(data) }
    }

    private fun showDropIn(display: BookingPaymentConfigDisplay) {
        // SessionDropInService runs the session, and its outcome returns through dropInLauncher to
        // handleDropInResult.
        DropIn.startPayment(
            requireContext(),
            dropInLauncher,
            display.session,
            display.config,
            SessionDropInService::class.java
        )
    }

    private fun addToCalendar(intentData: CalendarIntentData) {
        context?.also {
            // Returns early when no package manager is available; the intent is launched, and the
            // event tracked, only when some activity resolves it.
            val packageManager = it.packageManager ?: return
            val insertCalendarIntent = calendarIntentFactory.createIntent(intentData)
            if (insertCalendarIntent.resolveActivity(packageManager) != null) {
                startActivity(insertCalendarIntent)
                eventTracker.trackAddBookingToCalendar()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(this.requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which
        // follows the fragment's view lifecycle rather than the fragment's own.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                Surface(color = AppThemeValues.colors.background) {
                    // Each screen callback delegates to a private method here, which keeps Android
                    // navigation and intents out of the composable.
                    BookingFlowScreen(
                        navigateExternal = { navigateExternal(it) },
                        openMap = { openMap(it) },
                        addToCalendar = { addToCalendar(it) },
                        requestNotificationPermission = { handleNotificationPermissionDialogResult(it) }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission granted in system settings while the user was
        // away turns the switch on and disables it; when the permission is not granted, the switch
        // is left unchanged.
        val granted = permissionManager.isNotificationGranted()
        if (granted) {
            bottomBarViewModel.setNotificationPermissionsSwitch(
                toggled = true,
                enabled = false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        // Loading starts after observeViewModels so that close, back and message events from
        // loading have collectors.
        bookingViewModel.loadData(argsViewModel.bookingParams)
    }
}
