/*
 * Shows an ordering menu whose item list and category buttons stay in step, lets the user filter
 * it, and hands a placed order to the flow-level view model before navigating on. The order view
 * model emits the menu display, the category buttons and the placed-order result. The flow view
 * model supplies the reservation menu and service type, and receives back presses and loading
 * state. The filter view model's selections flow into the order view model. The binding exists
 * only between onCreateView and onDestroyView, and onViewCreated must create the adapters and
 * scroll handlers before the observers that use them are attached.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.torbero.legacy4.ServiceType as LegacySelectedOrderOption
import app.foodorder.CategoryButtonDisplay
import app.foodorder.TorbeRoMenuDisplay as TorbeRoLegacyOrderMenuDisplay
import app.databinding.TorbeRoLegacyOrderBinding
import extensions.applyPaddingInsets
import extensions.navigateTo
import extensions.observeNonNull
import extensions.popBackStackTo
import filter2.FilterBottomSheet
import filter2.FilterViewModel
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import presentation.PresentationComponentHolder
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import legacyorder2.TorbeRoLegacyOrderText
import legacyorder2.toBuilder
import app.viewmodel.viewModelLazyFix
import app.viewmodel.getViewModel

class TorbeRoLegacyOrderFragment : Fragment() {
    /**
     * Read once when the fragment is constructed; the order and filter factories below take their
     * instances from it.
     */
    private val presentationComponent = PresentationComponentHolder.presentationComponent

    // Shared with the flow host: the NavHostFragment's parent, or the direct parent otherwise.
    private val flowViewModel: TorbeRoLegacyFlowViewModel by lazy {
        ViewModelProvider(
            parentFragment?.let { (it as? NavHostFragment)?.parentFragment ?: parentFragment }!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.bannerComponent as T
                }
            }
        )[TorbeRoLegacyFlowViewModel::class.java]
    }
    /**
     * Scoped to this fragment's ViewModelStore, so it outlives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: TorbeRoLegacyOrderViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.cartComponent() as T
            }
        })[TorbeRoLegacyOrderViewModel::class.java]
    }
    /**
     * Filter state is also scoped to this fragment, separate from the flow-level view model.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.loyaltyComponent as T
            }
        })[FilterViewModel::class.java]
    }
    private var _binding: TorbeRoLegacyOrderBinding? = null
    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    /**
     * Both scrollers are lateinit and assigned in onViewCreated; any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fbScrollHandler: CategorySyncScroller
    private lateinit var categoryButtonsScrollHandler: ActiveItemScroller
    /**
     * Built on first use, which needs an attached context; selections made in the sheet go to
     * filterViewModel.selectFilters.
     */
    private val filterBottomSheet: FilterBottomSheet by lazy {
        FilterBottomSheet(requireContext(), filterViewModel::selectFilters)
    }

    /**
     * Holds the latest translated text; while null, the unavailable-item snackbar gets a null
     * message.
     */
    private var orderText: TorbeRoLegacyOrderText? = null

    /**
     * Item taps add to the order through the view model, and taps on unavailable items show the
     * snackbar.
     */
    private val controller: TorbeRoLegacyOrderController by lazy {
        TorbeRoLegacyOrderController(
            viewModel::addOrder,
            ::onUnavailableInfoClick
        )
    }

    private val categoryButtonsController: TorbeRoLegacyOrderCategoryButtonsController by lazy {
        TorbeRoLegacyOrderCategoryButtonsController(::onCategoryButtonClick)
    }

    private fun setupAdapters() {
        binding.recyclerView.adapter = controller.adapter
        binding.appBar.categoryButtonsRecyclerView.adapter = categoryButtonsController.adapter
    }

    private fun setupCategoryButtonsScrollHandler() {
        categoryButtonsScrollHandler = ActiveItemScroller(binding.appBar.categoryButtonsRecyclerView)
    }

    /**
     * Takes the list, the controller's mappings from position to category id and back, and
     * viewModel.selectCategory as the callback.
     */
    private fun setupScrollHandler() {
        fbScrollHandler = CategorySyncScroller(
            binding.recyclerView,
            controller::getCategoryIdForPosition,
            controller::getPositionForCategoryId,
            viewModel::selectCategory
        )
    }

    private fun bindText(text: TorbeRoLegacyOrderText) {
        filterBottomSheet.bindText(text)
    }

    /**
     * The view model is told first, then the app bar collapses, then the list scrolls to the
     * category.
     */
    private fun onCategoryButtonClick(categoryId: String) {
        viewModel.selectCategory(categoryId)
        binding.appBar.setExpanded(false)
        fbScrollHandler.scrollToCategory(categoryId)
    }

    /**
     * Both the button adapter and the button scroller get the same list so their positions match.
     */
    private fun onDisplayCategoryButtons(display: List<CategoryButtonDisplay>) {
        categoryButtonsController.setData(display)
        categoryButtonsScrollHandler.updateDisplay(display)
    }

    /**
     * Each menu emission refreshes the header, the list and the price bar, and makes the filter
     * button visible.
     */
    private fun onDisplayMenu(display: TorbeRoLegacyOrderMenuDisplay) {
        binding.appBar.title = display.title
        binding.appBar.subtitle = display.subtitle
        binding.appBar.outlet = display.outlet
        controller.setData(display)
        binding.priceBar.setOrder(display.order)
        binding.fab.setVisibility(View.VISIBLE)
    }

    private fun onOrderPlaced(order: TorbeRoLegacyMenuWithOrder) {
        // The order is stored in the shared flow view model before navigating to the destination
        // the provider creates.
        flowViewModel.setOrder(order)
        findNavController().navigateTo(ProviderHolder.createProvider())
    }

    private fun onSelectedOrderOption(option: LegacySelectedOrderOption) {
        // Both the order view model and the filter view model receive the chosen service type.
        viewModel.selectOption(option)
        filterViewModel.initFromOrderOption(option)
    }

    private fun onUnavailableInfoClick() {
        // When the fragment is detached, activity is null and nothing is shown.
        activity?.let {
            CMSnackbar
                .make(it, orderText?.itemUnavailableMessage, Emoji.POPCORN)
                .show()
        }
    }

    private fun setupListeners() {
        // The app bar back button and the system back callback both go to
        // flowViewModel.onBackPressed.
        binding.appBar.onBackPressed = { flowViewModel.onBackPressed() }
        binding.priceBar.onOrderClicked = { viewModel.postResult() }
        binding.fab.setOnClickListener { filterBottomSheet.show() }
    }

    private fun setupInsets() {
        // Adds the system window insets to the padding captured by applyPaddingInsets, for example
        // a captured top of 8 plus a 24 status-bar inset gives 32; left and right keep the view's
        // current padding.
        applyPaddingInsets(binding.coordinatorLayout) { v, windowInsets, padding, _ ->
            val top = padding.top + windowInsets.systemWindowInsetTop
            val bottom = padding.bottom + windowInsets.systemWindowInsetBottom
            v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
        }
    }

    private fun observeViewModel() {
        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.loading.observeNonNull(viewLifecycleOwner) { flowViewModel.onLoading(it) }
        viewModel.display.observeNonNull(viewLifecycleOwner) { onDisplayMenu(it) }
        viewModel.orderItems.observeNonNull(viewLifecycleOwner) { onDisplayCategoryButtons(it) }
        viewModel.result.observeNonNull(viewLifecycleOwner) { onOrderPlaced(it) }

        flowViewModel.reservationMenu.observeNonNull(viewLifecycleOwner) { viewModel.setReservationMenu(it!!) }
        flowViewModel.serviceType.observeNonNull(viewLifecycleOwner) { onSelectedOrderOption(it!!) }
        flowViewModel.closeEvent.observeNonNull(viewLifecycleOwner) { findNavController().popBackStackTo(this) }

        // Each filter emission filters the list, marks the button active when unavailable items
        // are excluded, and mirrors the selection in the sheet.
        filterViewModel.filters.observeNonNull(viewLifecycleOwner) {
            viewModel.applyFilter(it)
            binding.fab.setActive(it.excludeUnavailableForOrder)
            filterBottomSheet.applySelection(it)
        }
        // Clearing the filters scrolls the list back to the top.
        filterViewModel.clearEvent.observeNonNull(viewLifecycleOwner) { fbScrollHandler.scrollToTop() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tied to the view lifecycle, so the callback is removed with the view; while it is
        // registered, system back goes to the flow view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            flowViewModel.onBackPressed()
        }
        _binding = TorbeRoLegacyOrderBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The builder made from a default text instance is the translation request; the result
        // comes back through liveData.
        val loader = TorbeRoLegacyOrderText().toBuilder()
        val initializer = viewModelLazyFix(PresentationComponentHolder.presentationComponent)

        // Only TorbeRoLegacyOrderText emissions are used. Any other type from the shared text
        // stream is ignored.
        getViewModel(initializer).liveData.observeNonNull(viewLifecycleOwner) {
            if (it is TorbeRoLegacyOrderText) {
                orderText = it
                bindText(it)
            }
        }

        // The request is sent only after the observer above is attached.
        getViewModel(initializer).translate(loader)

        // Adapters come before the scroll handlers, which read the controller, and both scroll
        // handlers must exist before observeViewModel, whose callbacks use them.
        setupAdapters()
        setupScrollHandler()
        setupCategoryButtonsScrollHandler()

        observeViewModel()
        setupListeners()
        setupInsets()
    }
}
