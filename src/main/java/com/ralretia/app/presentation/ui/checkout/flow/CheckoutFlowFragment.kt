/*
 * Runs a multi-step checkout inside a nested NavHostFragment and drives a progress bar and loading
 * view from CheckoutFlowViewModel. Once the view exists, the observers are registered and then
 * initVm is called with the reservation id from the nav args. Each progress value inflates the
 * checkout graph with that start destination and passes the reservation id on. A refresh event
 * refreshes the parent's IxmeRenViewModel, scrolls the dashboard to the top and pops this
 * fragment, while a payment event opens the success screen.
 */
package com.ralretia.app.presentation.ui.checkout.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.CheckinProgressBinding
import app.checkin.step.IxmeRenViewModel
import ui.checkout.flow.CheckoutFlowFragmentArgs
import ui.checkout.flow.CheckoutFlowViewModel
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep
import dashboard.navigation.DashboardUiViewModel
import app.di5.PresentationComponentProvider
import extensions.navigate
import extensions.observeNonNull
import extensions.navigateBack as popFlow
import layout.setUpProgressLayout
import app.livedata.observeNotNull
import resources.R
import app.snackbar.CMSnackbar
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel

class CheckoutFlowFragment : Fragment() {

    // The component is fetched when the fragment is created, the view model itself lazily.
    private val checkoutViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to this fragment; the factory ignores modelClass and always returns the
            // component's checkoutFlowViewModel, so it works only for CheckoutFlowViewModel.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.checkoutFlowViewModel() as T
            }).get(CheckoutFlowViewModel::class.java)
        }
    }

    private val parentViewModel by lazy {
        // When the direct parent is a NavHostFragment, the model is scoped one level higher so
        // that it is shared with the screen containing that host; parent!! throws if this fragment
        // has no parent at all.
        val parent = (this.parentFragment as? NavHostFragment)?.parentFragment ?: this.parentFragment
        return@lazy ViewModelProvider(
            parent!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        ).get(IxmeRenViewModel::class.java)
    }

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same
     * DashboardUiViewModel instance.
     */
    private val activityViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.dashboardUiViewModel() as T
            }).get(DashboardUiViewModel::class.java)
        }
    }

    private val argsModel by navArgs<CheckoutFlowFragmentArgs>()

    private var binding: CheckinProgressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val Binding get() = binding!!

    private val navController: NavController?
        get() {
            // Looked up on every access; null until the child NavHostFragment is attached to the
            // container.
            return (childFragmentManager.findFragmentById(R.id.checkin_progress_fragment_container) as? NavHostFragment)?.navController
        }

    private fun navigateToSuccess(){
        navigate(
            findNavController(),
            CheckoutFlowFragmentDirections.toCheckoutSuccess(reservationId = argsModel.reservationId)
        )
    }

    private fun observeViewModel() {
        // Each progress value is a destination id used as the start of a freshly inflated graph.
        checkoutViewModel.progress.observeNotNull(viewLifecycleOwner, ::startNavFlow)

        checkoutViewModel.refreshEvents.observeNotNull(viewLifecycleOwner) {
            leaveFlow()
        }

        checkoutViewModel.loading.observeNotNull(viewLifecycleOwner) { loading ->
            Binding.loadingView.isVisible = loading
        }

        checkoutViewModel.stepCount.observeNotNull(viewLifecycleOwner, ::setStepsData)

        checkoutViewModel.step.observeNotNull(viewLifecycleOwner, ::setStep)

        checkoutViewModel.paymentEvents.observeNotNull(viewLifecycleOwner){
            navigateToSuccess()
        }

    }

    private fun setStep(step: CheckoutStep) {
        // The bar shows the step's order value, so orders must fall within the stepAmount set by
        // setStepsData.
        Binding.progressBar.progressStep = step.order
    }

    private fun setStepsData(count: Int) {
        Binding.progressBar.stepAmount = count
    }

    private fun startNavFlow(startId: Int) {
        // Without the child nav host, the progress value is dropped without any error.
        val navController = navController ?: return
        val graph = navController.navInflater.inflate(R.navigation.checkout_flow_graph)
            .also { it.setStartDestination(startId) }
        val navArgs = Bundle().also {
            // The key has to match the argument name declared by the checkout graph's
            // destinations.
            it.putSerializable("reservationId", argsModel.reservationId)
        }
        navController.setGraph(graph, navArgs)
        (activity as? NavController.OnDestinationChangedListener)?.let {
            // Removing first keeps the activity listener registered once, even when progress emits
            // again and the graph is reset.
            navController.removeOnDestinationChangedListener(it)
            navController.addOnDestinationChangedListener(it)
        }
    }

    private fun leaveFlow() {
        // The dashboard scroll and parent refresh are requested before this fragment is popped,
        // while both view models are still reachable.
        activityViewModel.triggerScrollToTop()
        parentViewModel.refresh()
        popFlow(findNavController(), this@CheckoutFlowFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckinProgressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no views after destruction.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val carousels = arrayOf(Binding.loadingView.carousel)
        val presentationComponent = PresentationComponentProvider.getPresentationComponent()
        // The secondary view model is created through this initializer only when
        // getSecondaryViewModel first needs it.
        val fragmentVmInitLazy = lazy(FragmentViewModelInitializerAlt(this, presentationComponent))
        val secondaryVM = getSecondaryViewModel(fragmentVmInitLazy)

        secondaryVM.results.observeNonNull(viewLifecycleOwner){ localizations ->
            var errorDialog : CMFullScreenError? = null
            var snackbar: CMSnackbar? = null
            // Results are dispatched by type; carousel text is applied as a list to every carousel
            // in the array.
            localizations.forEach {
                when (it) {
                    is Unit -> Unit
                    is CMTextCarousel.Text -> carousels.forEach { carousel ->
                        carousel?.setText(
                            it.asList()
                        )
                    }
                    is CMFullScreenError.CMFullScreenErrorContent -> errorDialog?.setText(
                        it
                    )
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(
                            it.text
                        )
                        snackbar?.setMessage(
                            it.retryButton
                        )
                    }
                }
            }
        }

        // The translation request is sent after the observer above is attached, so its results
        // reach the carousel.
        secondaryVM.translate(*arrayOf(
            CMTextCarousel.Text().toAsyncBuilder()
        ))

        Binding.root.setUpProgressLayout()
        observeViewModel()
        // Observers are attached before initialisation so the first progress, loading and step
        // emissions are handled.
        checkoutViewModel.initVm(argsModel.reservationId)
    }

}
