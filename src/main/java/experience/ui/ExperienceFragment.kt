/*
 * Hosts a screen rendered through a bridge object and acts as its listener for navigation,
 * scrolling and back handling. onViewCreated hooks up the activity, view, insets and listener in a
 * fixed order, then observes the city and deep-link view models; onDestroyView undoes this and
 * drops the binding. Activity events such as results, permissions, memory trims and back presses
 * are passed through to the bridge. Most view models are activity-scoped, so they are shared with
 * other fragments of the same activity.
 */
package experience.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.base.ActivityCallbacks
import app.base.ActivityFragmentListener
import app.city.City
import app.convenience.model.ReservationNavigationAction as ConvenienceDestination
import app.dashboard.navigation.DashboardNavigationViewModel
import app.deeplink3.DeepLinkViewModel
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.flutter.FlutterViewBridge
import app.flutter.ScreenNavigator
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.intents.ExternalIntents
import app.profile.navigation.HomeDestination
import app.resources2.Dimens
import app.ui.binding.FlutterContainerBinding
import extensions.applyInsetsListener
import extensions.navigateSafely
import app.ui.extensions.observeNonNull
import app.ui.extensions.observeNullable
import dashboard.navigation.DashboardActions
import dashboard.navigation.DashboardUiViewModel

class ExperienceFragment : Fragment(), ScreenNavigator, ActivityCallbacks {

    private val presenter: FlutterViewBridge by lazy { PresentationComponentProvider.getPresentationComponent().flutterViewBridge() }
    private val contactHandler: ExternalIntents by lazy { PresentationComponentProvider.getPresentationComponent().externalIntents() }
    /**
     * Activity-scoped through scopedViewModel, so rects and root state set here are visible to any
     * fragment of the same activity using this type.
     */
    private val blockViewModel: DashboardUiViewModel by scopedViewModel { dashboardUiViewModel() }
    private val analyticsViewModel: DashboardNavigationViewModel by scopedViewModel { dashboardNavigationViewModel() }
    private val destinationViewModel: DeepLinkViewModel by scopedViewModel { deepLinkViewModel() }
    private val shareIntentHelper: AppLauncher by lazy { PresentationComponentProvider.getPresentationComponent().appLauncher() }
    /**
     * Shared per activity, so a City posted by another fragment through postCity reaches
     * setPreferredCity here.
     */
    private val cityViewModel: CityViewModel by scopedViewModel { cityViewModel() }

    private var index = -1
    /**
     * Starts true, so back presses are not consumed until the bridge reports setAtRoot(false).
     */
    private var atRoot = true

    private var binding: FlutterContainerBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    private val requiredBinding: FlutterContainerBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FlutterContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as? ActivityFragmentListener)?.addCallbacks(null)
        presenter.clearListener()
        presenter.release()
        presenter.detachView()
        // Cleared last so the view is not held after the bridge has let it go.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? ActivityFragmentListener)?.addCallbacks(this)
        // requireArguments throws if the fragment has no arguments; a missing key yields 0.
        index = requireArguments().getInt("index")
        presenter.attachActivityHost(requireActivity())
        presenter.sendInitialData()
        setupInsets()
        presenter.attachView(requiredBinding.flutterView)
        presenter.setListener(this)
        // Observing comes last, so city and deep-link values reach the bridge only after the view
        // is attached and the listener is set.
        observeData()
    }

    override fun onReady() {
        presenter.forwardUserLeaveHint()
    }

    override fun scrollToBlock(horizontalBlock: Rect, scrollOffset: Float) {
        // The rect is tagged with this fragment's index from its arguments.
        blockViewModel.setTabRect(horizontalBlock, index)
    }

    override fun dismiss() {
        analyticsViewModel.navigate(ConvenienceDestination.Close, HomeDestination.EXPERIENCE)
    }

    override fun openDirections(directions: String) {
        contactHandler.openWebUrl(directions)
    }

    override fun navigateUp() {
        shareIntentHelper.createIntent(requireContext()).startIfResolvable(context)
    }

    override fun setAtRoot(isAtRoot: Boolean) {
        atRoot = isAtRoot
        blockViewModel.setOnRoot(isAtRoot)
    }

    override fun openUrl(url: String) {
        findNavController().navigateSafely(DashboardActions.Factory.toWebUrl(url))
    }

    override fun dial(number: String) {
        contactHandler.dialPhone(number)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.forwardActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        presenter.forwardPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Resets the bridge state on every call, whatever the level.
     */
    override fun onTrimMemory(level: Int) {
        presenter.resetEngineState()
    }

    /**
     * Returning true marks the press as handled; at the root it falls through to the activity.
     */
    override fun onBackPressed(): Boolean {
        return if (!atRoot) {
            presenter.sendDidTapBack()
            true
        } else {
            false
        }
    }

    private fun setupInsets() {
        requiredBinding.root.applyInsetsListener { _, insets, _, _ ->
            val density = requireActivity().resources.displayMetrics.density

            // Both terms are pixels divided by density, giving dp: at density 2.0, a 48 px bottom
            // inset and a 16 px offset give 24 + 8 = 32.
            val topPadding = (insets.systemWindowInsetBottom.toDouble() / density) +
                    (requireActivity().resources.getDimensionPixelSize(Dimens.topInsetOffset) / density)
            // The first value is the top inset in dp, so a 50 px top inset at density 2.0 sends
            // 25.
            presenter.sendSafeAreaInsets(insets.systemWindowInsetTop / density.toDouble(), topPadding)
        }
    }

    private fun observeData() {
        // Nullable observer, so null values arrive too; only ExperienceOverview destinations
        // change city and filters.
        destinationViewModel.flowDestinationsLiveData.observeNullable(viewLifecycleOwner, ::setDeeplinkData)
        cityViewModel.getCity().observeNonNull(viewLifecycleOwner, ::setPreferredCity)
    }

    private fun setDeeplinkData(destination: ConvenienceDestination?) {
        (destination as? ConvenienceDestination.ExperienceOverview)?.let {
            // Both this path and setPreferredCity call setCity on the bridge.
            presenter.setCity(it.city)
            presenter.setFilters(it.filters)
        }
    }

    private fun setPreferredCity(city: City) {
        presenter.setCity(city)
    }
}

// Activity-scoped view model built by the presentation component taken when the fragment is created.
internal inline fun <reified VM : ViewModel> Fragment.scopedViewModel(
    crossinline factory: PresentationComponent.() -> VM
): Lazy<VM> {
    // Fetched eagerly when the delegate is created; only the view model itself is deferred.
    val component = PresentationComponentProvider.getPresentationComponent()
    return lazy {
        // Keyed by VM::class.java in the activity's store, so the factory runs only when no
        // instance of that type exists yet; otherwise the existing one is returned.
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.factory() as T
        }).get(VM::class.java)
    }
}
