/*
 * Shows an ordering menu as a sticky-header list whose scroll position stays in sync with the
 * selected category, inside a navigation flow. View models come from the parent fragment or the
 * activity and are wired together in observeViewModels: filter results, flow state, basket and
 * retry events go into the menu view model, and its display, loading, error and navigation outputs
 * drive the views, the flow's loading state and a close bottom sheet. The binding and the category
 * scroller live only between onCreateView and onDestroyView. The binding must be inflated before
 * the scroller is first read, because the scroller is built on the list view.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu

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
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder as toErrorLocalizationType
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder as toCarouselLocalizationType
import installdialog.ActionBottomSheet as TorbeRoSimpleBottomSheet
import installdialog.InstantInstallDialogContent as TorbeRoSimpleBottomSheetDisplay
import com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter.TorbeRoMenuFilterViewModel
import bu.TorbeRoOrderMenuDisplay
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll.CategoryScrollSync
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll.TorbeRoOrderMenuController
import app.torbero.basket.TorbeRoBasketViewModel
import app.databinding.RecyclerErrorFabBinding
import presentation.PresentationComponentHolder
import app.torbero.ui.TextBottomSheet
import extensions.applyWindowInsets
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.observeNullable
import extensions.observeNonNull as observeValue
import extensions.navigateBack as popBackStackSafely
import extensions.setMargins as updateMargin
import app.torbero.args.TorbeRoFlowViewModel
import app.viewmodel.sharedViewModelLazyFix
import torbero.order.menu.TorbeRoOrderViewModel
import beldatia.TorbeRoOrderBeldaTiaViewModel
import app.resources2.Dimens

class TorbeRoOrderFragment : Fragment() {
    // These view models are shared with the fragment that hosts the navigation graph
    private val orderViewModel: TorbeRoFlowViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.recipeComponent as T
                }
            },
        )[TorbeRoFlowViewModel::class.java]
    }
    private val basketViewModel: TorbeRoBasketViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.navigationComponent() as T
                }
            },
        )[TorbeRoBasketViewModel::class.java]
    }
    private val menuViewModel: TorbeRoOrderViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.productComponent as T
                }
            },
        )[TorbeRoOrderViewModel::class.java]
    }
    /**
     * The component is read when the fragment is constructed, but the lookup waits until first
     * use. It is scoped to the activity, not the parent fragment, so requireActivity throws if the
     * fragment is first used while detached.
     */
    private val filterViewModel: TorbeRoMenuFilterViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders
                .of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return component.filterComponent() as T
                        }
                    },
                ).get(TorbeRoMenuFilterViewModel::class.java)
        }
    }
    /**
     * Also scoped to the activity, like filterViewModel, so its flow state outlives this fragment
     * and must be reset explicitly on close, as in onCancelDialogButtonClicked.
     */
    private val orderStepsViewModel: TorbeRoOrderBeldaTiaViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders
                .of(requireActivity(), object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T
                    = component.paymentComponent() as T
                })
                .get(TorbeRoOrderBeldaTiaViewModel::class.java)
        }
    }

    private var _binding: RecyclerErrorFabBinding? = null
    /**
     * The second and third callbacks both report the selection to menuViewModel first and then
     * move the list. Building this lazily lets it reference categoryScroller, which is itself
     * built on first read.
     */
    private val menuController by lazy {
        TorbeRoOrderMenuController(
            { itemId -> onMenuItemClick(itemId) },
            { categoryId ->
                menuViewModel.onCategoryIdSelected(categoryId)
                categoryScroller.scrollToCategory(categoryId)
            },
            { categoryIds ->
                menuViewModel.onCategoriesSelected(categoryIds)
                // Scrolls to the first selected category; an empty selection scrolls nowhere.
                categoryIds.firstOrNull()?.let(categoryScroller::scrollToCategory)
            },
            orderViewModel::showLocationBottomSheetDialog
        )
    }
    private var _categoryScroller: CategoryScrollSync? = null
    private val confirmDialog by lazy {
        TextBottomSheet(requireContext())
    }
    private val simpleBottomSheet by lazy {
        TorbeRoSimpleBottomSheet(requireContext()) {
            onCancelDialogButtonClicked(it)
        }
    }

    /**
     * Built on first read and bound to the current binding's list view. Its callbacks convert
     * between list positions and category ids through menuController and report the category it
     * scrolls into to menuViewModel.
     */
    private val categoryScroller: CategoryScrollSync
        get() {
            if (_categoryScroller == null) {
                val recyclerView = binding.recyclerView
                _categoryScroller = CategoryScrollSync(
                    recyclerView,
                    { position -> menuController.getCategoryIdForPosition(position) },
                    { categoryId -> menuController.getPositionForCategoryId(categoryId) },
                    { categoryId -> menuViewModel.onCategoryIdSelected(categoryId) }
                )
            }
            return _categoryScroller!!
        }

    private val binding: RecyclerErrorFabBinding
        get() = _binding!!

    private fun setupRecyclerAdapter() {
        binding.recyclerView.adapter = menuController.adapter
    }

    /**
     * A primary press first tries to pop this fragment. If that works, the order steps and baskets
     * are reset; if nothing could be popped, the whole flow is closed. Any other button only
     * dismisses the sheet.
     */
    private fun onCancelDialogButtonClicked(action: TorbeRoSimpleBottomSheet.ActionButton) {
        when (action) {
            TorbeRoSimpleBottomSheet.ActionButton.PRIMARY ->
                if (findNavController().popBackStackSafely(this)) {
                    orderStepsViewModel.resetFlow()
                    basketViewModel.resetBaskets()
                } else {
                    orderViewModel.onCloseFlow()
                }
            else -> {
                // Do nothing
            }
        }
        simpleBottomSheet.cancel()
    }

    /**
     * The header row is shown only when buttonText is non-null. The subtitle is shown only for
     * non-empty regulations text, and tapping it opens that same text in confirmDialog.
     */
    private fun onMenuDisplay(menuDisplay: TorbeRoOrderMenuDisplay) {
        menuController.setData(menuDisplay.listItems)
        binding.titleText.text = menuDisplay.buttonText
        binding.contentLayout.isVisible = menuDisplay.buttonText != null
        if (menuDisplay.countryRegulations.isNotEmpty()) {
            binding.subtitleText.apply {
                isVisible = true
                text = menuDisplay.countryRegulations
                setOnClickListener {
                    confirmDialog.showText(menuDisplay.countryRegulations)
                    confirmDialog.show()
                }
            }
        } else {
            binding.subtitleText.isVisible = false
            // Clears the click listener so a hidden subtitle does not keep opening old regulations
            // text.
            binding.subtitleText.setOnClickListener(null)
        }
    }

    private fun onMenuItemClick(itemId: String) = findNavController().navigateSafely(
        OrderNavigationActions.itemDetails(itemId)
    )

    private fun setupListeners() = with(binding) {
        // The back button row and the system back callback in onCreateView both route to
        // menuViewModel.onBackPressed, so back handling is decided in one place.
        backButtonLayout.onBackPressed = { menuViewModel.onBackPressed() }
        contentLayout.setOnClickListener {
            orderViewModel.requestTableNumber()
        }
        fab.setOnClickListener {
            findNavController().navigateSafely(OrderNavigationActions.actionOnly())
        }
    }

    private fun setFilterFabStatus(
        isActive: Boolean
    ) = with(binding) {
        // Mirrors filterViewModel.hasFilters, so the FAB looks active whenever any filter is set.
        fab.setActive(isActive)
    }

    private fun setupInsets() {
        // Each inset pass adds the bottom system inset as list padding and recomputes the scroll
        // offset. For example, a 56px top offset dimension with a 24px status bar gives an offset
        // of 80px, replacing the inset-free value set in onViewCreated.
        binding.root.applyWindowInsets { _, insets, _, _ ->
            binding.recyclerView.apply {
                updatePadding(bottom = insets.systemWindowInsetBottom)
            }
            categoryScroller.offset = resources.getDimensionPixelOffset(Dimens.orderMenuTopOffset) + insets.systemWindowInsetTop
        }
        // Adds the bottom inset to the margin the view had, so the layout sits above the
        // navigation bar.
        binding.layout.applyWindowInsets { view, insets, _, margin ->
            view.updateMargin(bottom = margin.bottom + insets.systemWindowInsetBottom)
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they are removed at onDestroyView and
     * registered again for each new view.
     */
    private fun observeViewModels() {
        menuViewModel.display
            .observeValue(viewLifecycleOwner) {
                onMenuDisplay(it)
            }

        filterViewModel.items
            .observeValue(viewLifecycleOwner) {
            menuViewModel.setCategories(it)
        }

        filterViewModel.hasFilters
            .observeValue(viewLifecycleOwner) {
                setFilterFabStatus(it)
            }

        // Flow state, basket and retry events are forwarded to menuViewModel, which folds them
        // into the display observed above.
        orderViewModel.flowState
            .observeValue(viewLifecycleOwner) {
                menuViewModel.onMenuInfo(it)
            }

        basketViewModel.basket.observeNonNull(viewLifecycleOwner) {
            menuViewModel.setBasket(it)
        }

        orderViewModel.retry
            .observeValue(viewLifecycleOwner) {
                menuViewModel.onLocationUpdate()
            }

        menuViewModel.navigation
            .observeNullable(viewLifecycleOwner) {
                showCloseBottomSheet(it)
            }

        // The menu's loading flag is pushed up to the flow view model rather than shown here.
        menuViewModel.flag
            .observeValue(viewLifecycleOwner) {
                orderViewModel.setLoading(it)
            }

        menuViewModel.errors.observeNullable(viewLifecycleOwner) {
            binding.errorView.setError(it)
        }

        orderViewModel.tableNumberEvent
            .observeNullable(viewLifecycleOwner) {
                // The table number (null when none was given) starts the order-steps screen as its argument.
                startOrderBeldaTia(it)
            }

        orderViewModel.closeEvent
            .observeValue(viewLifecycleOwner) {
                orderStepsViewModel.clearDisplayInfo()
            }
    }

    /**
     * A non-null display opens the confirmation sheet. A null display closes right away: it pops
     * this fragment, and it closes the whole flow only when nothing could be popped.
     */
    private fun showCloseBottomSheet(
        display: TorbeRoSimpleBottomSheetDisplay?
    ) = when {
        display != null -> {
            simpleBottomSheet.showData(display)
        }

        !findNavController().popBackStackSafely(this) -> {
            orderViewModel.onCloseFlow()
        }

        else -> Unit
    }

    private fun startOrderBeldaTia(
        tableNumber: String?
    ) = findNavController().navigateSafely(OrderNavigationActions.orderOverview(tableNumber))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before the categoryScroller read below, because the scroller's getter
        // dereferences binding.
        _binding = RecyclerErrorFabBinding.inflate(inflater, container, false)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            menuViewModel.onBackPressed()
        }
        // Ensure that the category scroller is initialised
        categoryScroller
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding still exists; after _binding is cleared, any
        // binding read throws. Clearing _categoryScroller makes the next view build a scroller on
        // its new list view.
        binding.recyclerView.adapter = null
        _binding = null
        _categoryScroller = null
    }

    override fun onResume() {
        super.onResume()
        // Asks for a location update each time the screen returns to the foreground. The retry
        // event in observeViewModels triggers the same call.
        menuViewModel.onLocationUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorView = binding.errorView

        val optionalCarousel = arrayOf<CMTextCarousel?>(null)

        val appComponent = PresentationComponentHolder.presentationComponent
        val localizations by sharedViewModelLazyFix(appComponent)
        // Translated items come back as one untyped list. Each is matched by type: carousel text
        // goes to carousels, and error content goes to the error view.
        localizations.liveData.observeValue(viewLifecycleOwner) { items ->
            (items as List<*>).forEach { item ->
                when (item) {
                    is CMTextCarousel.Text -> optionalCarousel.forEach { carousel ->
                        carousel?.setText(item.asList())
                    }
                    is CMFullScreenError.CMFullScreenErrorContent ->
                        errorView?.setText(item)
                }
            }
        }

        // Requests translations for the carousel text and the full-screen error content. The
        // answers arrive through the liveData observer above.
        localizations.translate(
            *listOfNotNull(
                CMTextCarousel.Text().toCarouselLocalizationType(),
                errorView?.let { CMFullScreenError.CMFullScreenErrorContent().toErrorLocalizationType() }
            ).toTypedArray()
        )

        binding.recyclerView.apply {
            // The sticky-header layout manager is set before the adapter is attached in
            // setupRecyclerAdapter.
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        }
        // A base offset without insets, used until setupInsets receives the first insets and adds
        // the top inset.
        categoryScroller.offset = resources.getDimensionPixelOffset(Dimens.orderMenuTopOffset)
        setupInsets()
        setupRecyclerAdapter()
        setupListeners()
        // Registered last, after the adapter, insets and listeners are in place, so menu data is
        // delivered to a ready list.
        observeViewModels()
    }
}
