/*
 * Hosts a nested navigation graph and drives its start destination, error screens, loading
 * overlay, snackbars and permission sheet from LiveData on a fragment-scoped flow view model. The
 * flow begins when the activity-scoped switch view model publishes a menu. That menu is forwarded
 * with the navigation arguments to startFlow, and the resulting destination inflates and installs
 * the graph. Location and wifi prompts share one LocationDialog. Its clicks request permissions,
 * open settings or ask the view model to suggest a wifi connection, and each outcome is reported
 * back through handlePermissionResult. Closing the flow either sends the task to the background or
 * finishes or restarts the activity.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.flow

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import analytics5.TorbeRoTracker
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError.CMFullScreenErrorContent
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel.Text
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.databinding.FragmentContainerBinding
import app.async.DataSourceLoader
import com.ralretia.app.common_presentation.component.error.CMErrorType
import extensions.observeNonNull
import extensions.observeNullable
import melvero.TorbeRoMelveRoViewModel
import app.torbero.args.TorbeRoFlowFragmentArgs
import app.torbero.args.TorbeRoFlowViewModel
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.viewmodel.sharedViewModelLazyFix
import app.viewmodel.getSharedViewModel
import locationdialog.TorbeRoLocationDialogDisplay
import locationdialog.LocationDialog
import app.logger.Logger as AppLogger
import beldatia.TorbeRoOrderBeldaTiaViewModel
import permission.PermissionInfo
import app.permission2.PermissionState
import app.permission2.PermissionsManager
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.permission.sheet.PermissionKind
import presentation.PresentationComponentHolder
import resources.R
import app.snackbar.CMSnackbar
import toast.TorbeRoToastDisplay

class TorbeRoFlowFragment : Fragment() {

    /**
     * Set in onCreateView; every later access goes through requireBinding, so it must not run
     * before the view exists.
     */
    private var binding: FragmentContainerBinding? = null

    /**
     * Scoped to this fragment. The factory ignores modelClass and always returns
     * component.recipeComponent, so the get call works only while that object is a
     * TorbeRoFlowViewModel.
     */
    private val flowViewModel: TorbeRoFlowViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.recipeComponent as T
            }).get(TorbeRoFlowViewModel::class.java)
        }
    }
    /**
     * Scoped to the activity, so other fragments of the same activity that ask for this class get
     * the same instance. lazy defers requireActivity until first use.
     */
    private val switchViewModel: TorbeRoMelveRoViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.checkoutComponent as T
            }).get(TorbeRoMelveRoViewModel::class.java)
        }
    }

    /**
     * Also activity-scoped; its factory returns whatever paymentComponent() yields, cast without a
     * check.
     */
    private val orderStepsViewModel: TorbeRoOrderBeldaTiaViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.paymentComponent() as T
            }).get(TorbeRoOrderBeldaTiaViewModel::class.java)
        }
    }


    private val tracker: TorbeRoTracker by lazy {
        PresentationComponentHolder.presentationComponent.promotionComponent()
    }
    /**
     * Reports every destination id of the nested graph to the tracker; added to the controller in
     * onStartDestination.
     */
    private val trackingListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        tracker.trackScreen(destination.id)
    }
    private val appLauncher: AppLauncher by lazy {
        PresentationComponentHolder.presentationComponent.favouriteComponent
    }
    private val permissionsManager: PermissionsManager by lazy {
        PresentationComponentHolder.presentationComponent.pushComponent
    }
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; results arrive in onRequestPermissionsResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onRequestPermissionsResult
    )
    private val navArgs by navArgs<TorbeRoFlowFragmentArgs>()

    /**
     * lazy so requireContext runs only on first use, after the fragment is attached; the same
     * dialog instance is reused for all prompts.
     */
    private val locationDialog: LocationDialog by lazy {
        LocationDialog(requireContext(), ::handleDialogResult)
    }

    /**
     * Instant flows leave the activity alive: moveTaskToBack(true) is tried first, and only when
     * it returns false is the home screen launched. Otherwise the activity is finished, or the app
     * is restarted when this activity is the task root.
     */
    private fun endFlow(isInstant: Boolean) {
        AppLogger.log("fnb flow ended")
        if (isInstant) {
            // With no attached activity the left side is null, not false, so neither branch runs
            // and the method just returns.
            if (activity?.moveTaskToBack(true) == false) {
                activity?.let {
                    val intent = Intent()
                    intent.action = Intent.ACTION_MAIN
                    intent.addCategory(Intent.CATEGORY_HOME)
                    it.startActivity(intent)
                }
            }
            return
        }

        // When this activity is the root of its task, restartApp launches the main activity into a
        // cleared task instead of finishing.
        if (activity?.isTaskRoot == true) {
            restartApp()
        } else {
            activity?.finish()
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView has inflated the binding.
     */
    private fun requireBinding() = binding!!

    /**
     * Returns null while the container has no NavHostFragment, so callers using ?. silently do
     * nothing then.
     */
    private fun navHostController(): NavController? {
        val host = childFragmentManager.findFragmentById(R.id.fragment_container_view) as? NavHostFragment
        return host?.navController
    }

    /**
     * A primary click acts on the permission kind. Any other click closes the dialog and, unless
     * the user is already on the checkout destination, switches the flow to the view-only menu.
     */
    private fun handleDialogResult(clickInfo: BottomSheetRequestPermissionClickInfo) {
        if (clickInfo.primaryButton) {
            when (clickInfo.permission) {
                PermissionKind.LOCATION ->
                    if (clickInfo.goToSettings) {
                        val context = requireContext()
                        appLauncher.createSettingsIntent(context).startIfResolvable(this.context)
                    } else {
                        permissionsManager.requestLocationPermissions(permissionLauncher)
                    }

                PermissionKind.WIFI -> {
                    // The loading state stays on until wifiConnected emits and
                    // onWifiConnectedResult clears it.
                    locationDialog.setLoading(true)
                    flowViewModel.suggestWifiConnection()
                }

                // Notification prompts need no action from this screen.
                PermissionKind.NOTIFICATION -> Unit
            }
        } else {
            locationDialog.dismiss()
            if (navHostController()?.currentDestination?.id == R.id.fragmentCheckout) return

            flowViewModel.onViewOnlyMenuClicked()
        }
    }

    /**
     * Clears the retry and back handlers first, so a general error never reuses the actions left
     * by an earlier outlet error.
     */
    private fun onError(error: CMErrorType?) {
        requireBinding().fullScreenError.apply {
            onPrimaryButtonClicked = null
            onBackButtonClicked = null
            setError(error)
        }
    }

    private fun onLoad(isLoading: Boolean) {
        requireBinding().loadingView.isVisible = isLoading
    }

    /**
     * Retry and back handlers are installed only for a non-null error; with null, setError still
     * runs and the old handlers are left in place.
     */
    private fun onOutletError(error: CMErrorType?) {
        requireBinding().fullScreenError.apply {
            if (error != null) {
                onPrimaryButtonClicked = {
                    flowViewModel.retrySelectedOutlet()
                }
                onBackButtonClicked = {
                    flowViewModel.clearApiError()
                }
            }
            setError(error)
        }
    }

    /**
     * The manager decides per permission and calls back with its state. Only coarse location is
     * forwarded to the view model, but the dialog is dismissed on every callback.
     */
    private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
        permissionsManager.handlePermissionsResult(this, permissionLauncher, permissionMap) { permission, result ->
            if (permission == android.Manifest.permission.ACCESS_COARSE_LOCATION) {
                if (result == PermissionState.GRANTED) {
                    flowViewModel.handlePermissionResult(
                        PermissionKind.LOCATION,
                        PermissionInfo(true, permissionsManager.hasLocationAccessFor(this))
                    )
                } else {
                    flowViewModel.handleLocationPermissionDenied()
                }
            }
            locationDialog.dismiss()
        }
    }

    /**
     * Each emitted destination inflates a fresh nav_fnb graph with that start destination and
     * passes orderId, outletId and canChargeToRoom from this fragment's own arguments as the start
     * arguments.
     */
    private fun onStartDestination(startDestination: Int) {
        navHostController()?.apply {
            val navGraph = this.navInflater.inflate(R.navigation.nav_fnb)
            navGraph.setStartDestination(startDestination)
            val args = Bundle()
            args.putString("orderId", navArgs.orderId)
            args.putString("outletId", navArgs.outlet)
            args.putBoolean("canChargeToRoom", navArgs.canChargeToRoom)
            setGraph(navGraph, args)
            (activity as? NavController.OnDestinationChangedListener)?.let {
                // Removing before adding keeps a single registration when destination emits more
                // than once; the tracking listener below follows the same rule.
                removeOnDestinationChangedListener(it)
                addOnDestinationChangedListener(it)
            }
            removeOnDestinationChangedListener(trackingListener)
            addOnDestinationChangedListener(trackingListener)
        }
    }

    /**
     * Clears the loading state set in handleDialogResult. The wifi result is passed as
     * granted=connected with the second flag fixed to true.
     */
    private fun onWifiConnectedResult(connected: Boolean) {
        locationDialog.setLoading(false)
        locationDialog.dismiss()
        flowViewModel.handlePermissionResult(PermissionKind.WIFI, PermissionInfo(connected, true))
    }

    private fun observeViewModels() {
        // Each non-null menu restarts the flow with the same navigation arguments; the observer is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        switchViewModel.menu.observeNonNull(viewLifecycleOwner) {
            flowViewModel.startFlow(
                it,
                navArgs.fromDeeplink,
                navArgs.roomNumber,
                navArgs.tableNumber,
                navArgs.inHouseHotelCode,
                navArgs.canChargeToRoom,
                navArgs.outlet,
                navArgs.orderId,
                navArgs.reservationId
            )
        }
        // Each observer below maps one view model stream to one UI handler. result and apiError
        // are observed as nullable so null values reach onError and onOutletError.
        flowViewModel.destination.observeNonNull(viewLifecycleOwner, ::onStartDestination)
        flowViewModel.result.observeNullable(viewLifecycleOwner, ::onError)
        flowViewModel.apiError.observeNullable(viewLifecycleOwner, ::onOutletError)
        flowViewModel.closeAllowed.observeNonNull(viewLifecycleOwner, ::endFlow)
        flowViewModel.warning.observeNonNull(viewLifecycleOwner, ::showToast)
        flowViewModel.loading.observeNonNull(viewLifecycleOwner, ::onLoad)
        flowViewModel.locationSheet.observeNonNull(viewLifecycleOwner, ::showPermissionDialog)
        flowViewModel.wifiConnected.observeNonNull(viewLifecycleOwner, ::onWifiConnectedResult)
    }

    /**
     * Renders the new content into the shared dialog before showing it, so a second emission
     * updates the dialog that is already open.
     */
    private fun showPermissionDialog(display: TorbeRoLocationDialogDisplay) {
        locationDialog.apply {
            render(display)
            show()
        }
    }

    private fun showToast(display: TorbeRoToastDisplay) {
        activity?.let {
            CMSnackbar.make(it, display.text, display.emoji).show()
        }
    }

    /**
     * Launches the dashboard main activity explicitly by package and class name. NEW_TASK with
     * CLEAR_TASK replaces the current task, and nothing happens if the activity cannot be
     * resolved.
     */
    private fun restartApp() {
        val intent = Intent(
            Intent.ACTION_VIEW
        )
        intent.component = ComponentName(
            "com.ralretia.app",
            "com.ralretia.app.dashboard_feature.main.MainActivity"
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        if (requireContext().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            requireContext().startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * A dialog still showing on resume, for example after returning from the settings screen, is
     * closed and the current location permission state is re-read and reported.
     */
    override fun onResume() {
        super.onResume()
        if (locationDialog.isShowing) {
            locationDialog.dismiss()
            flowViewModel.handlePermissionResult(
                PermissionKind.LOCATION,
                PermissionInfo(
                    permissionsManager.isCourseLocationGranted(),
                    permissionsManager.hasLocationAccessFor(this)
                )
            )
        }
    }

    /**
     * Wires localized texts into the loading carousel and the error view through a shared loader
     * view model, then forces creation of the order steps view model and starts observing the
     * flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text1 = arrayOf<CMTextCarousel?>(requireBinding().loadingView.carousel)
        val text2: CMFullScreenError? = requireBinding().fullScreenError
        val text3: CMSnackbar? = null
        val loaders = sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
        // Each emission is treated as a list and its elements are routed by type to the matching
        // component; unknown types are ignored.
        getSharedViewModel(loaders).liveData.observeNonNull(viewLifecycleOwner) {
            for (texts in it as List<*>) {
                when (texts) {
                    is Text -> text1.forEach { carousel ->
                        carousel?.setText(texts.asList())
                    }

                    is CMFullScreenErrorContent -> text2?.setText(texts)
                    is CMSnackbar.TextData -> {
                        text3?.setTitle(texts.text)
                        text3?.setMessage(texts.retryButton)
                    }

                    else -> Unit
                }
            }
        }
        // Requests carousel texts always, and error texts only when an error view is present; the
        // results arrive through the observer above.
        getSharedViewModel(loaders).translate(
            *mutableListOf<DataSourceLoader<*>>().apply {
                add(Text().toAsyncBuilder())
                if (text2 != null) {
                    add(CMFullScreenErrorContent().toTextBuilder())
                }
            }.toTypedArray()
        )
        // Creates the activity-scoped order steps view model
        orderStepsViewModel
        // Called last so that all views and view models are ready before the first LiveData values
        // are delivered.
        observeViewModels()
    }

}
