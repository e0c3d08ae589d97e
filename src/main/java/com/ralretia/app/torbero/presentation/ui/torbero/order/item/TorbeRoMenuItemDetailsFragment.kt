/*
 * Shows one menu item, lets the user choose modifiers, frequent requests and a quantity, and hands
 * the result to a basket. Three view models work together: an item view model scoped to this
 * fragment produces the display state and basket updates, while the flow and basket view models
 * are shared with the fragment that hosts the nav host. onCreateView inflates the binding and
 * postpones the enter transition, and onViewCreated sets the transition name and passes the
 * navigation ids before wiring observers, listeners and insets. When the basket reports a change,
 * the screen pops itself off the back stack.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.torbero.basket.TorbeRoBasketViewModel
import installdialog.ActionBottomSheet
import installdialog.ActionBottomSheet.ActionButton
import installdialog.InstantInstallDialogContent
import com.ralretia.app.torbero.presentation.ui.torbero.order.item.view.TorbeRoMenuItemModifierGroup
import app.databinding.MenuItemModifierBinding
import app.resources2.Dimens
import app.ui.extensions.loadImageResized
import extensions.observeNonNull
import extensions.observeNullable
import extensions.setInsetsListener
import extensions.setMargins
import extensions.navigateBack as tryPopBackStack
import app.torbero.args.TorbeRoFlowViewModel
import torbero.menu.TorbeRoMenuItemDetailsFragmentArgs
import torbero.menu.TorbeRoMenuItemDetailsViewModel
import app.foodmenu.TorbeRoMenuItemDisplay
import presentation.PresentationComponentHolder
import app.snackbar.CMSnackbar
import toast.TorbeRoToastDisplay
import transition.FoodTitleTransitionNames

class TorbeRoMenuItemDetailsFragment : Fragment() {

    private var _binding: MenuItemModifierBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, so it may
     * only be used while the view exists.
     */
    private val binding: MenuItemModifierBinding
        get() = _binding!!

    private val args by navArgs<TorbeRoMenuItemDetailsFragmentArgs>()
    private val presentationComponent = PresentationComponentHolder.presentationComponent

    // Shared flow view model, scoped to the fragment hosting the nav host
    private val flowViewModel by lazy {
        // The owner is the parent of the NavHostFragment when this fragment sits inside one,
        // otherwise its direct parent; parentFragment!! throws if there is no parent. Being lazy,
        // the owner is looked up on first use, in observeViewModel.
        ViewModelProvider(
            (parentFragment as? NavHostFragment)?.parentFragment
                ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.recipeComponent as T
            },
        )[TorbeRoFlowViewModel::class.java]
    }

    // Shared basket view model, same scope as the flow view model
    private val basketViewModel by lazy {
        // Uses the same owner lookup as flowViewModel, so both instances outlive this fragment and
        // are shared with other screens under that owner.
        ViewModelProvider(
            (parentFragment as? NavHostFragment)?.parentFragment
                ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.navigationComponent() as T
            },
        )[TorbeRoBasketViewModel::class.java]
    }

    /**
     * Scoped to this fragment, so selections made here go away when the fragment is destroyed.
     */
    private val menuItemViewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    presentationComponent.resourceProvider as T
            },
        )[TorbeRoMenuItemDetailsViewModel::class.java]
    }

    /**
     * Lazy because requireContext() needs an attached fragment; the sheet is first built when an
     * age-check dialog is shown.
     */
    private val bottomSheet by lazy {
        ActionBottomSheet(requireContext(), ::onAlcoholAgeCheckResult)
    }

    /**
     * Only PRIMARY tells the basket that the age check passed; every button closes the sheet.
     */
    private fun onAlcoholAgeCheckResult(actionButton: ActionButton) {
        when (actionButton) {
            ActionButton.PRIMARY -> {
                basketViewModel.onAgeCheckPassed()
                bottomSheet.cancel()
            }
            else -> bottomSheet.cancel()
        }
    }

    /**
     * Rebinds the whole item state on each emission; optional text fields hide their views when
     * null or blank.
     */
    private fun onDisplay(data: TorbeRoMenuItemDisplay) = with(binding) {
        totalText.text = data.title
        quantityText.text = data.description
        footerText.text = data.price
        totalValueText.text = data.vegaType
        totalValueText.isVisible = !data.vegaType.isNullOrBlank()
        headerText.text = data.allergensContains
        headerText.isVisible = !data.allergensContains.isNullOrBlank()
        // With an image URL the image is loaded sized to Dimens.dimenC and the root gets that
        // vertical offset; without one the image view is hidden, the divider shown and the root
        // follows the nested scroll view instead.
        data.imageUrl?.let { url ->
            divider.isVisible = false
            arrowIcon.loadImageResized(url, Dimens.dimenC)
            root.setVerticalOffset(Dimens.dimenC)
        } ?: run {
            arrowIcon.isVisible = false
            divider.isVisible = true
            root.observeScroll(nestedScrollView)
        }
        subheaderText.text = data.allergensMightContain
        subheaderText.isVisible = !data.allergensMightContain.isNullOrBlank()

        // Releases the transition postponed in onCreateView now that the views hold content.
        startPostponedEnterTransition()

        data.modifiers?.let { modifiers ->
            footerLayout.isVisible = true
            // Old groups are cleared first because onDisplay runs on every emission; without this
            // the groups would pile up. Each group reports its chosen modifier to the item view
            // model.
            footerLayout.removeAllViews()
            modifiers.forEachIndexed { index, group ->
                val groupView = TorbeRoMenuItemModifierGroup(requireContext()).apply {
                    bind(group.modifiers) { menuItemViewModel.selectModifier(it) }
                }
                footerLayout.addView(groupView)
                // Only groups after the first get a top margin of Dimens.dimenN, so with three
                // groups the second and third are spaced and the first sits flush.
                if (index > 0) {
                    groupView.setMargins(top = resources.getDimensionPixelSize(Dimens.dimenN))
                }
            }
        } ?: run {
            footerLayout.isVisible = false
        }

        val frequent = data.frequentRequestsInfo
        if (frequent == null) {
            secondRowLayout.isVisible = false
        } else {
            secondRowLayout.isVisible = true
            detailText.text = frequent.description
            nameText.text = frequent.title
            modifierGroup.bind(frequent.frequentRequests) {
                menuItemViewModel.toggleFrequentRequest(it)
            }
        }

        noteText.text = data.itemCount
        actionButton.text = data.btnRemoveText
        valueText.text = data.btnConfirmText
        labelText.text = data.totalPrice
        // The remove button needs both ordering to be available and a label; when ordering is
        // unavailable the options and the submit area are hidden as well.
        actionButton.isVisible = data.isOrderAvailable && data.btnRemoveText != null
        optionsLayout.isVisible = data.isOrderAvailable
        topLayout.isVisible = data.isOrderAvailable
        priceText.text = data.calories
    }

    private fun applyInsets() {
        // Bottom padding adds the bottom system inset to the padding passed to the listener, and
        // the divider's top margin adds the top inset; for example, 16 px of padding plus a 48 px
        // bottom inset gives 64 px.
        binding.root.setInsetsListener { _, insets, padding, margin ->
            binding.firstRowLayout.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom)
            binding.divider.setMargins(top = margin.top + insets.systemWindowInsetTop)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            loadingView.isVisible = isLoading
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed. Basket
     * contents are restored into the item view model, and a near-hotel prompt opens the location
     * sheet through the flow view model.
     */
    private fun observeViewModel() {
        // basket data → menuItemViewModel
        basketViewModel.basket.observeNonNull(viewLifecycleOwner) { menuItemViewModel.restoreFromBasket(it!!) }
        // alcohol age check dialog
        basketViewModel.alcoholCheckState.observeNonNull(viewLifecycleOwner, ::showAlcoholAgeCheckDialog)
        basketViewModel.nearHotelPrompt.observeNonNull(viewLifecycleOwner) {
            flowViewModel.showLocationBottomSheetDialog()
        }
        // A retry from the flow confirms the hotel location in the basket and tells the item view
        // model the location permission changed.
        flowViewModel.retry.observeNonNull(viewLifecycleOwner) {
            basketViewModel.handleLocationAtHotelConfirmed()
            menuItemViewModel.onLocationPermissionChanged()
        }
        menuItemViewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::setLoading)
        // Observed as nullable so that a null clears the error view; a non-null error also
        // releases the postponed transition, since onDisplay may not run.
        menuItemViewModel.errorStateLiveData.observeNullable(viewLifecycleOwner) { error ->
            binding.errorView.setError(error)
            if (error != null) startPostponedEnterTransition()
        }
        basketViewModel.toastEventsState.observeNonNull(viewLifecycleOwner, ::showToast)
        menuItemViewModel.itemStateLiveData.observeNonNull(viewLifecycleOwner, ::onDisplay)
        // Each flow state is given to both the item view model and the basket view model.
        flowViewModel.flowState.observeNonNull(viewLifecycleOwner, menuItemViewModel::setMenuInfo)
        flowViewModel.flowState.observeNonNull(viewLifecycleOwner, basketViewModel::setMenuInfo)
        // Basket updates from the item view model are forwarded to the basket; once the basket
        // reports a change, the screen goes back.
        menuItemViewModel.basketUpdatesLiveData.observeNonNull(viewLifecycleOwner) { update ->
            basketViewModel.onItemSelected(update)
        }
        basketViewModel.basketChanged.observeNonNull(viewLifecycleOwner) {
            goBack()
        }
    }

    private fun setupListeners() = with(binding) {
        backButtonLayout.onBackPressed = ::goBack
        // topLayout submits the item; startIcon and endIcon step the count down and up, and
        // actionButton resets it.
        topLayout.setOnClickListener { menuItemViewModel.submitBasketItem() }
        startIcon.setOnClickListener { menuItemViewModel.minusItemCount() }
        endIcon.setOnClickListener { menuItemViewModel.plusItemCount() }
        actionButton.setOnClickListener { menuItemViewModel.resetItemCount() }
    }

    /**
     * Non-null content shows the age-check sheet; null means leave, popping this screen or, when
     * nothing could be popped, closing the whole flow.
     */
    private fun showAlcoholAgeCheckDialog(data: InstantInstallDialogContent?) {
        data?.also { dialogData -> bottomSheet.showData(dialogData) } ?: run {
            if (!findNavController().tryPopBackStack(this)) {
                flowViewModel.onCloseFlow()
            }
        }
    }

    private fun showToast(data: TorbeRoToastDisplay) {
        // Skipped when the fragment is not attached to an activity.
        activity?.let { CMSnackbar.make(it, text = data.text, emoji = data.emoji).show() }
    }

    private fun goBack() {
        findNavController().tryPopBackStack(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = MenuItemModifierBinding.inflate(inflater, container, false)
        // The back callback is tied to viewLifecycleOwner, so it goes away with the view and
        // routes system back presses through goBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) { goBack() }
        // Held until onDisplay binds the first item state, or until an error is shown.
        postponeEnterTransition()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the destroyed view; any binding read after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared-element transition target for the item title
        ViewCompat.setTransitionName(
            binding.totalText,
            FoodTitleTransitionNames.buildTransitionName(args.getProductId()),
        )
        // The ids reach the item view model before the observers are attached.
        menuItemViewModel.setItemIds(args.getProductId(), args.getBasketItemId())
        observeViewModel()
        setupListeners()
        applyInsets()
    }
}
