/*
 * Runs a multi-step order flow inside a loading layout that holds a child nav host. Three view
 * models work together: one scoped to the activity drives the steps and back presses, while the
 * flow and basket view models are scoped to the enclosing fragment. Flow state and basket are
 * zipped and passed to startFlow. The flow's single display info becomes a placeOrder call, and an
 * order-placed event navigates to order status. The view binding is valid only between
 * onCreateView and onDestroyView, so every observer is tied to viewLifecycleOwner.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.torbero.basket.TorbeRoBasketViewModel
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.torbero.orderstep.TorbeRoOrderBeldaTiaDisplay
import app.databinding.LoadingFragmentBinding
import dining.torbero.PaymentMethod
import extensions.applyInsets
import extensions.navigateSafely
import extensions.navigateUp as navigateUpTo
import extensions.observeNonNull
import extensions.observeNullable
import app.ui.extensions.zip
import app.torbero.args.TorbeRoFlowViewModel
import androidx.navigation.NavArgsLazy as LazyNavArgs
import presentation.PresentationComponentHolder
import resources.R
import app.snackbar.CMSnackbar
import beldatia.TorbeRoOrderBeldaTiaFragmentArgs
import beldatia.TorbeRoOrderBeldaTiaViewModel
import app.viewmodel.sharedViewModelLazyFix
import app.viewmodel.getSharedViewModel

class TorbeRoOrderBeldaTiaFragment : Fragment() {

    private var _binding: LoadingFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: LoadingFragmentBinding
        get() = _binding!!
    private val presentationComponent = PresentationComponentHolder.presentationComponent
    /**
     * The owner is the activity, so this instance is shared with the activity's other fragments
     * and outlives this one. The factory ignores modelClass and runs only when the activity's
     * store holds no instance yet.
     */
    private val flowViewModel: TorbeRoOrderBeldaTiaViewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.paymentComponent() as T
                }
            }).get(TorbeRoOrderBeldaTiaViewModel::class.java)
    }

    /**
     * Returns null when the orderStepsNavHost container is missing or is not a NavHostFragment,
     * and setupNavGraph then does nothing.
     */
    private fun findNavHostController(): NavController? {
        val navHost = childFragmentManager.findFragmentById(R.id.orderStepsNavHost)
        return if (navHost is NavHostFragment) navHost.navController else null
    }

    // Scoped to the fragment that hosts this flow's NavHostFragment, falling back to the direct parent.
    private val parentViewModel: TorbeRoFlowViewModel by lazy {
        ViewModelProvider(
            parentFragment?.let { (it as? NavHostFragment)?.parentFragment ?: it }!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.recipeComponent as T
                }
            },
        ).get(TorbeRoFlowViewModel::class.java)
    }

    /**
     * Uses the same owner lookup as parentViewModel, so both come from one ViewModelStore. The !!
     * throws if this fragment has no parent.
     */
    private val checkoutViewModel: TorbeRoBasketViewModel by lazy {
        ViewModelProvider(
            parentFragment?.let { (it as? NavHostFragment)?.parentFragment ?: it }!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.navigationComponent() as T
                }
            },
        ).get(TorbeRoBasketViewModel::class.java)
    }

    /**
     * Read lazily, so the IllegalStateException for a missing bundle surfaces only when
     * observeViewModels first reads tableNumber.
     */
    private val args: TorbeRoOrderBeldaTiaFragmentArgs by LazyNavArgs(TorbeRoOrderBeldaTiaFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun onBackClick() {
        flowViewModel.advanceStep()
    }

    /**
     * Each display emission replaces the title and sets the progress bar's step count and current
     * step.
     */
    private fun onDisplay(display: TorbeRoOrderBeldaTiaDisplay) {
        binding.textView.text = display.title
        binding.progressBar.run {
            stepAmount = display.steps
            progressStep = display.progress
        }
    }

    private fun navigateToMenuItemDetails(basketItemId: String) {
        findNavController().navigateSafely(
            TorbeRoOrderOverviewFlowDirections.toMenuItemDetails(
                basketItemId = basketItemId
            )
        )
    }

    /**
     * Back is caught in two places, the activity dispatcher and the root view's onBackPressed
     * hook, and both call onBackClick. The dispatcher callback is bound to the view lifecycle, so
     * it is removed when the view is destroyed.
     */
    private fun setupBackHandling() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { onBackClick() }
        binding.root.onBackPressed = ::onBackClick
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = LoadingFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; any later access to binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val carousels = arrayOf(binding.loadingView.carousel)
        var fullScreenError: CMFullScreenError? = null
        var snackbar: CMSnackbar? = null
        val sharedViewModel = sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
        // Each bindable is routed by type; unknown types are ignored. One loader posts its value alone, not in a list.
        getSharedViewModel(sharedViewModel).liveData.observeNonNull(viewLifecycleOwner) { bound ->
            (bound as? List<*> ?: listOf(bound)).forEach { bindable ->
                when (bindable) {
                    is CMTextCarousel.Text -> for (carousel in carousels) {
                        carousel?.apply { setText(bindable.asList()) }
                    }
                    is CMFullScreenError.CMFullScreenErrorContent -> {
                        fullScreenError?.apply { setText(bindable) }
                    }
                    is CMSnackbar.TextData -> {
                        snackbar?.apply { setTitle(bindable.text) }
                        snackbar?.apply { setMessage(bindable.retryButton) }
                    }
                    else -> {}
                }
            }
        }
        // Requests the carousel text; the observer above receives the result and sets it on each
        // carousel in carousels.
        getSharedViewModel(sharedViewModel).translate(
            CMTextCarousel.Text().toAsyncBuilder(),
        )

        observeViewModels()
        observeInsets()
        setupNavGraph()
        setupBackHandling()
    }

    private fun observeInsets() {
        // Adds the system window insets to the padding passed in for the container's top and
        // bottom. For example, padding.top 8 with an inset of 24 gives 32.
        binding.root.applyInsets { _, insets, padding, _ ->
            binding.container.run {
                updatePadding(
                    top = padding.top + insets.systemWindowInsetTop,
                    bottom = padding.bottom + insets.systemWindowInsetBottom
                )
            }
        }
    }

    private fun observeViewModels() {
        // Each zipped pair starts the flow with the table number from args. The !! on the pair and
        // on its second value throws if either is null.
        parentViewModel.flowState.zip(checkoutViewModel.basket)
            .observeNonNull(viewLifecycleOwner) {
                flowViewModel.startFlow(args.tableNumber, it!!.first, it.second!!)
            }
        // A null contactDetails passes null for the name, room, phone and table. The folio flag is
        // true only for FOLIO_PAYMENT, and a null comment becomes an empty string.
        flowViewModel.singleDisplayInfo.observeNonNull(viewLifecycleOwner) {
            checkoutViewModel.placeOrder(
                it!!.contactDetails?.firstName,
                it.contactDetails?.roomNumber,
                it.contactDetails?.phoneNumber,
                it.selectedPaymentType == PaymentMethod.FOLIO_PAYMENT,
                it.comment ?: "",
                it.contactDetails?.tableNumber,
                it.selectedServiceType,
                it.selectedServingType,
            )
        }
        // The pair's first and second values become the two positional arguments of toOrderStatus,
        // and celebratory is always true here.
        checkoutViewModel.orderPlacedState.observeNonNull(viewLifecycleOwner) {
            findNavController().navigateSafely(
                TorbeRoOrderOverviewFlowDirections.toOrderStatus(
                    it.first, it.second,
                    celebratory = true,
                ),
            )
        }
        flowViewModel.isLoading.observeNonNull(viewLifecycleOwner) {
            binding.loadingView.isVisible = it
        }
        flowViewModel.itemSelect.observeNonNull(viewLifecycleOwner) {
            navigateToMenuItemDetails(it)
        }
        flowViewModel.displayState.observeNonNull(viewLifecycleOwner, ::onDisplay)
        // observeNullable reacts even to a null emission, and any emission navigates up from this
        // fragment.
        flowViewModel.flowEnd.observeNullable(viewLifecycleOwner) {
            findNavController().navigateUpTo(this@TorbeRoOrderBeldaTiaFragment)
        }
        // Checkout loading is forwarded to flowViewModel.setLoading rather than to the view, so
        // the flow view model handles both sources.
        checkoutViewModel.loadingState.observeNonNull(viewLifecycleOwner, flowViewModel::setLoading)
        // An order that is refused or not sent says why.
        checkoutViewModel.errorMessageState.observeNonNull(viewLifecycleOwner) { message ->
            activity?.let { CMSnackbar.make(it, message).show() }
        }
    }

    private fun setupNavGraph() {
        findNavHostController()?.apply {
            // The graph is built only when the host has no current destination, as on first
            // creation. After recreation the restored back stack is kept instead of being reset to
            // the menu type selection start.
            if (currentDestination == null) {
                val graph = navInflater.inflate(R.navigation.fnb_loading_nav_graph)
                graph.setStartDestination(R.id.nav_fnb_steps_menu_type_selection)
                this.graph = graph
            }
            (activity as? NavController.OnDestinationChangedListener)?.let {
                removeOnDestinationChangedListener(it)
                addOnDestinationChangedListener(
                    it,
                )
            }
        }
    }
}
