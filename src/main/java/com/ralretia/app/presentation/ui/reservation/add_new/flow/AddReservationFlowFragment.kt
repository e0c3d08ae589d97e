/*
 * Hosts the add-reservation flow as a Compose screen inside a fragment and connects it to Android
 * navigation, permission requests and snackbars. The screen gets callbacks for navigating, showing
 * errors, answering the notification permission dialog and opening a mail app. The flow view
 * model's close, back and message events are collected only once the view exists. Closing first
 * switches the activity-scoped dashboard view model to the home tab and then pops this fragment,
 * while back just pops it.
 */
package com.ralretia.app.presentation.ui.reservation.add_new.flow

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.navigation.DashboardUiViewModel
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigate
import extensions.popBackStack
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.calendar.ResetPasswordNavigator
import app.permission2.PermissionState
import app.permission2.PermissionsManager
import app.reservation.flow2.AddReservationFlowViewModel
import app.reservation.flow.AddReservationFlowScreen
import app.snackbar.CMSnackbar as AppSnackbar
import app.snackbar.Emoji
import app.theme2.AppTheme
import app.theme2.AppDivider as AppThemeProvider

/**
 * Compose-based fragment hosting the add reservation flow screen.
 */
class AddReservationFlowFragment : Fragment() {
    private val flowComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to this fragment. The factory ignores modelClass and returns the component's
     * instance, so the unchecked cast holds only because the indexer asks for
     * AddReservationFlowViewModel.
     */
    private val flowViewModel: AddReservationFlowViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return flowComponent.addReservationFlowViewModel() as T
            }
        })[AddReservationFlowViewModel::class.java]
    }
    private val permissionsManager: PermissionsManager by lazy {
        PresentationComponentProvider.getPresentationComponent().permissionsManager()
    }
    private val appLauncher: AppLauncher by lazy {
        PresentationComponentProvider.getPresentationComponent().appLauncher()
    }
    private val dashboardComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to requireActivity(), so it is the instance other fragments of the same activity get.
     * Being lazy, requireActivity() runs only on first use in navigateHome, after the fragment is
     * attached.
     */
    private val dashboardViewModel: DashboardUiViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return dashboardComponent.dashboardUiViewModel() as T
            }
        })[DashboardUiViewModel::class.java]
    }
    private val resetPasswordNavigator: ResetPasswordNavigator by lazy {
        PresentationComponentProvider.getPresentationComponent().resetPasswordNavigator()
    }
    /**
     * Registered as a property initializer, so the registration happens during fragment
     * construction, which registerForActivityResult requires. Results come back as a map from
     * permission name to granted flag.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onRequestPermissionsResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down in onDestroyView rather than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppThemeProvider {
                    Surface(color = AppTheme.colors.background) {
                        AddReservationFlowScreen(
                            ::navigateExternal,
                            ::showErrorToast,
                            ::handleNotificationPermissionDialogResult,
                            { resetPasswordNavigator.openMailApp(requireActivity()) },
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        permissionsManager.isNotificationGranted()
    }

    private fun navigateExternal(directions: NavDirections) {
        navigate(findNavController(), directions)
    }

    private fun showErrorToast(message: String) {
        AppSnackbar.make(requireActivity(), message, Emoji.ERROR).show()
    }

    /**
     * With true, the settings intent is started only if something can handle it. With false, the
     * request goes through permissionLauncher, and its answer arrives in
     * onRequestPermissionsResult.
     */
    private fun handleNotificationPermissionDialogResult(goToSettings: Boolean) {
        if (goToSettings) {
            appLauncher.getSettingsIntent(requireContext()).startIfResolvable(getContext())
        } else {
            permissionsManager.requestNotificationPermission(permissionLauncher)
        }
    }

    private fun onRequestPermissionsResult(grantResults: Map<String, Boolean>) {
        // Passes the raw result map and the launcher to the manager. When the manager's callback
        // reports GRANTED, the branch looks only at the key of the map's first entry.
        permissionsManager.handlePermissionsResult(this, permissionLauncher, grantResults) { _, result ->
            if (result == PermissionState.GRANTED) {
                when (grantResults.entries.first().key) {
                    Manifest.permission.POST_NOTIFICATIONS -> {
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        // Uses viewLifecycleOwner, which exists only after the view is created, so observeEvents
        // must run from onViewCreated. Each collection then follows the view's lifecycle.
        flowViewModel.closeEventsFlow.collectOnLifecycle(viewLifecycleOwner) {
            navigateHome()
        }
        flowViewModel.backEventsFlow.collectOnLifecycle(viewLifecycleOwner) {
            navigateBack()
        }
        // The emitted pair holds the emoji in first and the message text in second. The snackbar
        // is skipped if the fragment is no longer attached to an activity.
        flowViewModel.navigationEventsFlow.collectOnLifecycle(viewLifecycleOwner) { display ->
            activity?.let { AppSnackbar.make(it, display.second, display.first).show() }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack(this)
    }

    private fun navigateHome() {
        // The tab is selected before popping, so the dashboard is already on home when it shows
        // again.
        dashboardViewModel.selectTab(DashboardPageType.HOME)
        findNavController().popBackStack(this)
    }
}
