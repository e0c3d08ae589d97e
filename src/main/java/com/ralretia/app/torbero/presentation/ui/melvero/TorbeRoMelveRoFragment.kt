/*
 * Hosts a nested navigation graph and picks which graph to start from the value that the
 * activity-scoped view model emits on loading. When the view is created, it asks a shared view
 * model for localized texts for the loading carousel and the error view, then registers observers
 * and asks the view model to load the hotel named in the navigation arguments. Emitted graph ids
 * go to onStartGraph, and errors go to the full-screen error view, whose primary button retries
 * the load. The selected hotel from a fragment-scoped view model is passed back into the
 * activity-scoped one.
 */
package com.ralretia.app.torbero.presentation.ui.melvero

import analytics5.TorbeRoTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.async.DataSourceLoader
import com.ralretia.app.common_presentation.component.error.CMErrorType
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import ralrevan.RalreVanViewModel as SelectHotelViewModel
import app.databinding.FragmentContainerBinding
import extensions.observeNonNull
import app.torbero.args.TorbeRoFlowFragmentArgs
import melvero.TorbeRoMelveRoFragmentArgs
import melvero.TorbeRoMelveRoViewModel
import app.torbero.legacy3.TorbeRoLegacyFlowFragmentArgs
import loadstate.FnbLoadState
import navigation.NavigationIds
import presentation.PresentationComponentHolder
import app.snackbar.CMSnackbar
import app.viewmodel.sharedViewModelLazyFix
import app.viewmodel.getSharedViewModel

class TorbeRoMelveRoFragment : Fragment() {

    private val presentationComponent = PresentationComponentHolder.presentationComponent
    private var binding: FragmentContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requireBinding get() = binding!!

    /**
     * Scoped to the activity, so other fragments of that activity share this instance. The factory
     * returns the component's object cast to whatever modelClass is requested.
     */
    private val viewModel: TorbeRoMelveRoViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.checkoutComponent as T
            }
        }).get(TorbeRoMelveRoViewModel::class.java)
    }

    /**
     * Scoped to this fragment, unlike viewModel, so it is cleared when the fragment is destroyed.
     */
    private val selectHotelViewModel: SelectHotelViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.menuMapper() as T
            }
        }).get(SelectHotelViewModel::class.java)
    }

    private val analytics: TorbeRoTracker by lazy {
        PresentationComponentHolder.presentationComponent.promotionComponent()
    }

    private val args: TorbeRoMelveRoFragmentArgs by navArgs()
    /**
     * Reports the id of every destination the child graph reaches to analytics.
     */
    private val trackingListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        analytics.trackScreen(destination.id)
    }

    /**
     * Returns null when the container does not hold a NavHostFragment, and then onStartGraph
     * changes no navigation at all.
     */
    private val navController: NavController?
        get() {
            return (childFragmentManager.findFragmentById(com.ralretia.app.R.id.fragment_container_view) as? NavHostFragment)?.navController
        }

    private fun onError(error: CMErrorType) {
        requireBinding.fullScreenError.setError(error)
    }

    /**
     * Only the two known graph ids get arguments, and any other id starts with null arguments. For
     * example, when the legacy graph is chosen and inHouseHotelCode is "X", it receives true
     * rather than the code itself.
     */
    private fun onStartGraph(startGraph: Int) {
        val navOptions = if (startGraph == FnbLoadState.legacyFlowGraph) {
            TorbeRoLegacyFlowFragmentArgs(
                args.roomNumber,
                args.tableNumber,
                args.fromDeeplink,
                args.inHouseHotelCode != null
            ).toBundle()
        } else if (startGraph == FnbLoadState.flowGraph) {
            TorbeRoFlowFragmentArgs(
                args.reservationId,
                args.roomNumber,
                args.outlet,
                args.orderId,
                args.tableNumber,
                args.fromDeeplink,
                args.inHouseHotelCode,
                args.canChargeToRoom
            ).toBundle()
        } else null

        // setGraph replaces the current graph each time loading emits, so every emission restarts
        // navigation at the new graph's start destination.
        navController?.apply {
            setGraph(
                navInflater.inflate(startGraph),
                navOptions
            )
            (this@TorbeRoMelveRoFragment.activity as? NavController.OnDestinationChangedListener)?.let {
                // Removing before adding keeps each listener registered once, even when
                // onStartGraph runs many times.
                removeOnDestinationChangedListener(it)
                addOnDestinationChangedListener(it)
            }
            removeOnDestinationChangedListener(trackingListener)
            addOnDestinationChangedListener(trackingListener)
        }
    }

    private fun setupPrimaryButton() {
        // Retry reloads the same hotel code as the first load in onViewCreated.
        requireBinding.fullScreenError.onPrimaryButtonClicked = {
            viewModel.loadHotel(args.hotelCode)
        }
    }

    private fun observeViewModels() {
        // Forwards each non-null selected hotel from the fragment-scoped model into the
        // activity-scoped one.
        observeNonNull(
            selectHotelViewModel.selectedHotel.asLiveData(),
            viewLifecycleOwner,
            viewModel::setHotelMenu
        )
        observeNonNull(
            viewModel.loading,
            viewLifecycleOwner,
            ::onStartGraph
        )
        observeNonNull(
            viewModel.switchState,
            viewLifecycleOwner,
            ::onError
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false because the fragment manager attaches the returned view to the container
        // itself.
        binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the views are destroyed; after this, requireBinding
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var carousel: CMTextCarousel? = requireBinding.loadingView.carousel
        var errorView: CMFullScreenError? = requireBinding.fullScreenError
        var snackbar: CMSnackbar? = null
        // Localized texts for the loading carousel and the error view
        val spvm = sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
        val liveData = getSharedViewModel(spvm).liveData
        // Treats each emission as a list and routes every element by its type to the view that
        // shows it. Elements of other types are ignored.
        observeNonNull(liveData, viewLifecycleOwner) {
            (it as List<*>).forEach { data ->
                when (data) {
                    is CMTextCarousel.Text -> carousel?.setText(data.asList())
                    is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(data)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(data.text)
                        snackbar?.setMessage(data.retryButton)
                    }
                }
            }
        }
        // Requests a carousel text builder, plus an error-content builder while errorView is set.
        // Results come back through the liveData observer registered above.
        getSharedViewModel(spvm).translate(
            *arrayListOf<DataSourceLoader<*>>().apply {
                add(CMTextCarousel.Text().toAsyncBuilder())
                errorView?.apply {
                    add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
                }
            }.toTypedArray(),
        )

        // Observers are registered before loadHotel runs, so the load's graph id and errors reach
        // onStartGraph and onError.
        observeViewModels()
        setupPrimaryButton()

        viewModel.loadHotel(args.hotelCode)
    }
}
