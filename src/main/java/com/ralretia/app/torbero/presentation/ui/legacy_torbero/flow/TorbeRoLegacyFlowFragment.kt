/*
 * Hosts a nested navigation graph whose start screen, loading state, errors, messages and exit all
 * come from a fragment-scoped flow view model. Once the view exists, it requests localized texts
 * for the loading carousel and the full-screen error and applies them. It then feeds the flow view
 * model hotel details from an activity-scoped view model, together with this fragment's navigation
 * arguments. Each emitted destination rebuilds the child graph around that start screen and
 * re-registers the destination listeners. A close signal either sends the task to the back or
 * finishes the activity.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.flow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.async.DataSourceLoader
import app.databinding.FragmentContainerBinding
import app.torbero.legacy3.TorbeRoLegacyFlowFragmentArgs
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import extensions.observeNonNull
import analytics5.TorbeRoTracker
import app.viewmodel.sharedViewModelLazyFix
import app.viewmodel.getSharedViewModel
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import melvero.TorbeRoMelveRoViewModel
import presentation.PresentationComponentHolder
import app.logger.Logger
import torbero.R

class TorbeRoLegacyFlowFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! afterwards, so anything touching it must run after the
     * view is inflated.
     */
    private var binding: FragmentContainerBinding? = null

    // The component is resolved when the fragment is created; the view model itself is created lazily.
    private val flowViewModel: TorbeRoLegacyFlowViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            // The factory ignores modelClass and returns the component's bannerComponent cast to
            // the requested type. The provider stores the result in this fragment's store, so
            // later reads return that same instance without calling the factory again.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bannerComponent as T
            }).get(TorbeRoLegacyFlowViewModel::class.java)
        }
    }

    // Shared with the hosting activity.
    private val torbeRoViewModel: TorbeRoMelveRoViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            // Scoped to the activity's store, so every caller that uses the activity as owner and
            // asks for this class gets the same instance.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.checkoutComponent as T
            }).get(TorbeRoMelveRoViewModel::class.java)
        }
    }
    /**
     * Resolved only when first used, which is the first destination change reported by
     * trackingListener.
     */
    private val tracker: TorbeRoTracker by lazy { PresentationComponentHolder.presentationComponent.promotionComponent() }
    private val flowArgsLazy: TorbeRoLegacyFlowFragmentArgs by navArgs()
    /**
     * Reports the id of every destination the child controller moves to.
     */
    private val trackingListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        tracker.trackScreen(destination.id)
    }
    /**
     * Null while the container holds no NavHostFragment, in which case onStartDestination does
     * nothing.
     */
    private val navController: NavController?
        get() = (childFragmentManager.findFragmentById(R.id.fragment_container_view) as? NavHostFragment)?.navController
    private fun onStartDestination(startDestination: Int) {
        navController?.let { navController: NavController ->
            val inflater = navController.navInflater
            // A fresh graph is inflated on each call, so every emitted destination replaces the
            // whole graph rather than navigating within the current one.
            val graph = inflater.inflate(R.navigation.nav_callelio)
            graph.setStartDestination(startDestination)
            // Assigning the graph makes the controller show the start destination set just above.
            navController.graph = graph

            (activity as? NavController.OnDestinationChangedListener)?.let {
                // Removing before adding keeps repeated destination emissions from registering the
                // same listener twice. The activity only receives callbacks if it implements the
                // listener interface.
                navController.removeOnDestinationChangedListener(it)
                navController.addOnDestinationChangedListener(it)
            }
            navController.removeOnDestinationChangedListener(trackingListener)
            navController.addOnDestinationChangedListener(trackingListener)
        }
    }

    private fun observeViewModel() {
        // Calls init again on every new hotelDetails value, passing the four navigation arguments
        // unchanged each time.
        torbeRoViewModel.hotelDetails.observeNonNull(viewLifecycleOwner) { details ->
            flowViewModel.init(details!!, flowArgsLazy.fromDeeplink, flowArgsLazy.roomNumber, flowArgsLazy.tableNumber, flowArgsLazy.isInHouse)
        }
        flowViewModel.destination.observeNonNull(viewLifecycleOwner, ::onStartDestination)
        flowViewModel.loading.observeNonNull(viewLifecycleOwner) { binding!!.loadingView.isVisible = it }
        flowViewModel.menuSelection.observeNonNull(viewLifecycleOwner, binding!!.fullScreenError::setError)
        flowViewModel.closeFlowEnabled.observeNonNull(viewLifecycleOwner, ::endFlow)
        // These messages are shown as error snackbars, while tableNumber values use a plain system
        // toast.
        flowViewModel.processReservationMenu.observeNonNull(viewLifecycleOwner, ::showToast)
        flowViewModel.tableNumber.observeNonNull(viewLifecycleOwner) { showNativeToast(it!!) }
    }
    private fun showNativeToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    private fun showToast(text: String) {
        // Returns silently if the fragment is detached, whereas showNativeToast relies on
        // requireContext.
        val activity = activity ?: return
        val snackBar = CMSnackbar.make(activity, text, Emoji.ERROR)
        snackBar.show()
    }
    private fun endFlow(isInstant: Boolean) {
        Logger.log("fnb flow ended legacy")
        // An instant close leaves the activity alive in the background; otherwise the activity is
        // finished.
        if (isInstant) {
            // Fall back to the home screen when the task can't be moved to the back.
            if (activity?.moveTaskToBack(true) == false) {
                activity?.run {
                    // An ACTION_MAIN intent with CATEGORY_HOME brings up the launcher's home
                    // screen.
                    val intent = Intent()
                    intent.action = Intent.ACTION_MAIN
                    intent.addCategory(Intent.CATEGORY_HOME)
                    this.startActivity(intent)
                }
            }
        } else {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val carousel = binding!!.loadingView.carousel
        val errorView = binding!!.fullScreenError
        // No snackbar is bound on this screen.
        val snackbar: CMSnackbar? = null
        val component = PresentationComponentHolder.presentationComponent
        val viewModels = sharedViewModelLazyFix(component)
        getSharedViewModel(viewModels).liveData.observeNonNull(viewLifecycleOwner) { localizations ->
            (localizations as List<*>).forEach {
                when (it) {
                    is Unit -> {}
                    is CMTextCarousel.Text -> carousel.setText(it.texts)
                    is CMFullScreenError.CMFullScreenErrorContent -> errorView.setText(it)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(it.text)
                        snackbar?.setMessage(it.retryButton)
                    }
                }
            }
        }
        // Each loader's type matches one branch of the observer above: carousel text and
        // full-screen error content.
        val loaders = mutableListOf<DataSourceLoader<*>>(
            CMTextCarousel.Text().toAsyncBuilder(),
            CMFullScreenError.CMFullScreenErrorContent().toTextBuilder(),
        )
        // The observer is registered first, so results delivered by translate reach the carousel
        // and the error view.
        getSharedViewModel(viewModels).translate(*loaders.toTypedArray())
        // Must run after binding is set, because the loading and error observers dereference it
        // with !!.
        observeViewModel()
    }
}
