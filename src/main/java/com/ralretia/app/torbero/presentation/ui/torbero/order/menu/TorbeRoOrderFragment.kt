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
import com.ralretia.app.common_presentation.component.error.model.toErrorLocalizationType
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toCarouselLocalizationType
import com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.TorbeRoSimpleBottomSheet
import com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.TorbeRoSimpleBottomSheetDisplay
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
import extensions.observeValue
import extensions.popBackStackSafely
import extensions.updateMargin
import app.torbero.args.TorbeRoFlowViewModel
import app.viewmodel.sharedViewModelLazyFix
import torbero.order.menu.TorbeRoOrderViewModel
import beldatia.TorbeRoOrderBeldaTiaViewModel
import app.resources2.Dimens

class TorbeRoOrderFragment : Fragment() {
    // These view models are shared with the fragment that hosts the navigation graph
    private val orderViewModel: TorbeRoFlowViewModel by lazy {
        // Scopes the view model to the fragment that owns the NavHostFragment, or to the direct
        // parent when there is none, so every screen in the flow shares one instance. Throws if
        // this fragment has no parent.
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.torbeRoFlowViewModel() as T
                }
            },
        )[TorbeRoFlowViewModel::class.java]
    }
    private val basketViewModel: TorbeRoBasketViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.torbeRoBasketViewModel() as T
                }
            },
        )[TorbeRoBasketViewModel::class.java]
    }
    private val menuViewModel: TorbeRoOrderViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.torbeRoOrderViewModel() as T
                }
            },
        )[TorbeRoOrderViewModel::class.java]
    }
    /**
     * The component is resolved when the fragment is constructed, but the view model is created
     * only on first access. It is scoped to the activity, so the filter state outlives this flow's
     * parent fragment.
     */
    private val filterViewModel: TorbeRoMenuFilterViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders
                .of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return component.torbeRoMenuFilterViewModel() as T
                        }
                    },
                ).get(TorbeRoMenuFilterViewModel::class.java)
        }
    }
    private val orderStepsViewModel: TorbeRoOrderBeldaTiaViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders
                .of(requireActivity(), object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T
                    = component.torbeRoOrderBeldaTiaViewModel() as T
                })
                .get(TorbeRoOrderBeldaTiaViewModel::class.java)
        }
    }

    private var _binding: RecyclerErrorFabBinding? = null
    private val menuController by lazy {
        TorbeRoOrderMenuController(
            { itemId -> onMenuItemClick(itemId) },
            { categoryId ->
                menuViewModel.selectCategory(categoryId)
                categoryScroller.scrollToCategory(categoryId)
            },
            { categoryIds ->
                menuViewModel.selectCategories(categoryIds)
                // Scrolls to the first selected category; an empty selection passes null.
                categoryScroller.scrollToCategory(categoryIds.firstOrNull())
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
     * Built on demand against the current RecyclerView. It is reset in onDestroyView so a
     * recreated view gets a scroller bound to its new RecyclerView. Reading it before the binding
     * is inflated throws.
     */
    private val categoryScroller: CategoryScrollSync
        get() {
            if (_categoryScroller == null) {
                val recyclerView = binding.torbeRoOrderRecyclerView
                _categoryScroller = CategoryScrollSync(
                    recyclerView,
                    { position -> menuController.getCategoryIdForPosition(position) },
                    { categoryId -> menuController.getPositionForCategoryId(categoryId) },
                    { categoryId -> menuViewModel.selectCategory(categoryId) }
                )
            }
            return _categoryScroller!!
        }

    private val binding: RecyclerErrorFabBinding
        get() = _binding!!

    private fun setupRecyclerAdapter() {
        binding.torbeRoOrderRecyclerView.adapter = menuController.adapter
    }

    /**
     * PRIMARY pops this screen and discards the in-progress steps and basket. If nothing can be
     * popped, the whole flow is exited instead. The sheet is cancelled for every action.
     */
    private fun onCancelDialogButtonClicked(action: TorbeRoSimpleBottomSheet.TorbeRoSimpleAction) {
        when (action) {
            TorbeRoSimpleBottomSheet.TorbeRoSimpleAction.PRIMARY ->
                if (findNavController().popBackStackSafely(this)) {
                    orderStepsViewModel.resetSteps()
                    basketViewModel.clearBasket()
                } else {
                    orderViewModel.exitFlow()
                }
            else -> {
                // Do nothing
            }
        }
        simpleBottomSheet.cancel()
    }

    private fun onMenuDisplay(menuDisplay: TorbeRoOrderMenuDisplay) {
        menuController.setData(menuDisplay.listItems)
        binding.titleText.text = menuDisplay.buttonText
        // The order button only shows when there is button text to show.
        binding.torbeRoOrderViewOrderButton.isVisible = menuDisplay.buttonText != null
        // The subtitle is only made visible when regulation text exists. Tapping it opens that
        // text in a bottom sheet.
        if (menuDisplay.countryRegulations.isNotEmpty()) {
            binding.subtitleText.apply {
                isVisible = true
                text = menuDisplay.countryRegulations
                setOnClickListener {
                    confirmDialog.showText(menuDisplay.countryRegulations)
                    confirmDialog.show()
                }
            }
        }
    }

    private fun onMenuItemClick(itemId: String) = findNavController().navigateSafely(
        OrderNavigationActions.toMenuItem(itemId)
    )

    private fun setupListeners() = with(binding) {
        backButtonLayout.onBackPressed = { orderViewModel.onBackPressed() }
        torbeRoOrderViewOrderButton.setOnClickListener {
            orderViewModel.onViewOrderClicked()
        }
        contentLayout.setOnClickListener {
            findNavController().navigateSafely(OrderNavigationActions.toFilter())
        }
    }

    private fun setFilterFabStatus(
        isActive: Boolean
    ) = with(binding) {
        contentLayout.setActive(isActive)
    }

    private fun setupInsets() {
        binding.root.applyWindowInsets { _, insets, _, _ ->
            binding.torbeRoOrderRecyclerView.apply {
                updatePadding(bottom = insets.systemWindowInsetBottom)
            }
            // Recomputed on every insets dispatch, so the base offset from line 339 gains the
            // inset value on top.
            categoryScroller.setOffset(resources.getDimensionPixelOffset(Dimens.orderMenuTopOffset) + insets.systemWindowInsetTop)
        }
        binding.bottomLayout.applyWindowInsets { view, insets, _, margin ->
            view.updateMargin(bottom = margin.bottom + insets.systemWindowInsetBottom)
        }
    }

    private fun observeViewModels() {
        menuViewModel.menuDisplay()
            .observeValue(viewLifecycleOwner) {
                onMenuDisplay(it)
            }

        filterViewModel.filteredCategories()
            .observeValue(viewLifecycleOwner) {
            // Filter results chosen on the filter screen are pushed into the menu view model,
            // which rebuilds the displayed list.
            menuViewModel.setFilteredCategories(it)
        }

        filterViewModel.isFilterActive()
            .observeValue(viewLifecycleOwner) {
                setFilterFabStatus(it)
            }

        orderViewModel.menuInfo()
            .observeValue(viewLifecycleOwner) {
                menuViewModel.onMenuInfo(it)
            }

        basketViewModel.basket().observeNonNull(viewLifecycleOwner) {
            // Basket changes are fed to the menu so the list can reflect current basket contents.
            menuViewModel.onBasketUpdate(it)
        }

        orderViewModel.startStepsEvent()
            .observeValue(viewLifecycleOwner) {
                orderStepsViewModel.startSteps()
            }

        menuViewModel.closeBottomSheetDisplay()
            .observeNonNull(viewLifecycleOwner) {
                showCloseBottomSheet(it)
            }

        menuViewModel.loading()
            .observeValue(viewLifecycleOwner) {
                orderViewModel.setLoading(it)
            }

        menuViewModel.error().observeValue(viewLifecycleOwner) {
            binding.errorView.setError(it)
        }

        orderViewModel.tableNumberEvent()
            .observeNonNull(viewLifecycleOwner) {
                // A table number starts the order-steps screen with that number as its argument.
                startOrderBeldaTia(it)
            }

        orderViewModel.updateStepsEvent()
            .observeValue(viewLifecycleOwner) {
                orderStepsViewModel.updateSteps()
            }
    }

    /**
     * A null display means closing without confirmation: pop back, or exit the flow when there is
     * nothing to pop.
     */
    private fun showCloseBottomSheet(
        display: TorbeRoSimpleBottomSheetDisplay?
    ) = when {
        display != null -> {
            simpleBottomSheet.show(display)
        }

        !findNavController().popBackStackSafely(this) -> {
            orderViewModel.exitFlow()
        }

        else -> Unit
    }

    private fun startOrderBeldaTia(
        tableNumber: String
    ) = findNavController().navigateSafely(OrderNavigationActions.toOrderSteps(tableNumber))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerErrorFabBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // re-added when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            orderViewModel.onBackPressed()
        }
        // Ensure that the category scroller is initialised
        categoryScroller
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        _categoryScroller = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the menu on every resume, including on return from item or filter screens.
        menuViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorView = binding.errorView

        val optionalCarousel = arrayOf<CMTextCarousel?>(null)

        val appComponent = PresentationComponentHolder.presentationComponent
        val localizations by sharedViewModelLazyFix(appComponent)
        localizations.localizedTexts().observeValue(viewLifecycleOwner) { items ->
            items.forEach { item ->
                when (item) {
                    is CMTextCarousel.Text -> optionalCarousel.forEach { carousel ->
                        carousel?.setText(item.asList())
                    }
                    is CMFullScreenError.CMFullScreenErrorContent ->
                        errorView?.setText(item)
                }
            }
        }

        // listOfNotNull drops the error-content request when there is no error view, so only texts
        // with a target are loaded.
        localizations.loadLocalizations(
            *listOfNotNull(
                CMTextCarousel.Text().toCarouselLocalizationType(),
                errorView?.let { CMFullScreenError.CMFullScreenErrorContent().toErrorLocalizationType() }
            ).toTypedArray()
        )

        binding.torbeRoOrderRecyclerView.apply {
            // The sticky-header layout manager is set before the adapter is attached at line 341.
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        }
        // Base offset before any insets arrive; setupInsets later replaces it with the
        // inset-adjusted value.
        categoryScroller.setOffset(resources.getDimensionPixelOffset(Dimens.orderMenuTopOffset))
        setupInsets()
        setupRecyclerAdapter()
        setupListeners()
        observeViewModels()
    }
}
