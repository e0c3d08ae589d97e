/*
 * Shows the order-success screen. Screen texts load asynchronously through a separate text view
 * model, while two other view models drive the content. One is scoped to this fragment and turns
 * each destination into display state. The other is shared with the flow host and carries
 * destination events, the loading flag and the close signal. Data runs from the shared destination
 * into torbeRoViewModel.init, then back through state into onDisplay. Every observer is tied to
 * viewLifecycleOwner, because the binding exists only between onCreateView and onDestroyView.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.reservation.animation.CardSlideAnimator
import app.databinding.LegacyOrderSuccessBinding
import app.snackbar.Emoji
import extensions.applyInsetsListener
import extensions.navigateTo
import extensions.observeNonNull
import extensions.setMargins
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import app.dining.result.TorbeRoLegacySuccessDisplay
import presentation.PresentationComponentHolder
import navigation.NavigationIds
import app.torbero.success.TorbeRoLegacySuccessViewModel as TorbeRoSuccessViewModel
import callelio.order_success.TorbeRoLegacySuccessText as SuccessText
import callelio.order_success.toAsyncBuilder
import app.viewmodel.viewModelLazyFix
import app.viewmodel.getViewModel

class TorbeRoLegacySuccessFragment : Fragment() {

    /**
     * Captured when the fragment is constructed; the factory below and onViewCreated read
     * PresentationComponentHolder directly instead.
     */
    private val presentationComponent = PresentationComponentHolder.presentationComponent

    /**
     * Created on first access in setupObservers and scoped to this fragment, so it survives
     * configuration changes but is cleared with the fragment.
     */
    private val torbeRoViewModel: TorbeRoSuccessViewModel by lazy {
        // Returns the same orderHistoryComponent whatever modelClass is asked for, so the result is only
        // usable as TorbeRoSuccessViewModel.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return presentationComponent.orderHistoryComponent() as T
            }
        }).get(TorbeRoSuccessViewModel::class.java)
    }

    // Shared with the flow host: the NavHostFragment's parent if present, else the direct parent
    private val successViewModel: TorbeRoLegacyFlowViewModel by lazy {
        // Skipping the NavHostFragment lets sibling screens of the flow get the same instance from
        // the outer fragment's store.
        val ownerFragment =
            (parentFragment as? NavHostFragment)
                ?.parentFragment ?: parentFragment

        // The !! throws when there is no parent fragment, for example when attached straight to an
        // activity.
        ViewModelProvider(ownerFragment!!, SuccessViewModelFactory())
            .get(TorbeRoLegacyFlowViewModel::class.java)
    }

    private var _binding: LegacyOrderSuccessBinding? = null
    /**
     * Throws outside the onCreateView–onDestroyView window, so no callback may touch it after the
     * view is destroyed.
     */
    private val binding: LegacyOrderSuccessBinding get() = _binding!!

    /**
     * Like the factory above, it ignores modelClass and returns bannerComponent, so it only works
     * when TorbeRoLegacyFlowViewModel is requested.
     */
    class SuccessViewModelFactory() : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PresentationComponentHolder.presentationComponent.bannerComponent as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = LegacyOrderSuccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed views are not retained while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen texts are loaded asynchronously and bound once they arrive
        val textLoader = SuccessText().toAsyncBuilder()
        val component = PresentationComponentHolder.presentationComponent
        val textViewModel = viewModelLazyFix(component)
        observeNonNull(getViewModel(textViewModel).liveData, viewLifecycleOwner) {
            // The live data can carry other types; only SuccessText values are bound.
            if (it is SuccessText) {
                bindText(it)
            }
        }
        getViewModel(textViewModel).translate(textLoader)

        // setupObservers also triggers the lazy creation of both view models.
        setupObservers()
        setupInsets()
        setupBackNavigation()
    }

    private fun setupObservers(){
        // Each destination from the shared view model is forwarded to init on this screen's view
        // model, whose state is observed below.
        observeNonNull(
            successViewModel.destination,
            viewLifecycleOwner,
            torbeRoViewModel::init
        )
        observeNonNull(
            successViewModel.destinationEvent,
            viewLifecycleOwner,
            ::handleDestination
        )
        observeNonNull(torbeRoViewModel.state, viewLifecycleOwner, ::onDisplay)

        // The emitted value is ignored; every emission shows the same cocktail snackbar.
        observeNonNull(
            torbeRoViewModel.snackbar,
            viewLifecycleOwner
        ) { showCocktailSnackbar() }

        binding.root.observeScroll(binding.scrollView)
    }

    private fun setupBackNavigation(){
        binding.actionButton.setOnClickListener { goBack() }
        binding.root.onBackPressed = { goBack() }
    }

    private fun setupInsets(){
        // Bottom padding is replaced by the system bar inset, not added to it.
        binding.actionButton.applyInsetsListener { view, insets, _, _ ->
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                insets.systemWindowInsetBottom
            )
        }
        // The visible margin is the inset plus the original margin. goneBottomMargin gets the
        // inset alone and is applied by ConstraintLayout when the bottom constraint target is
        // gone.
        binding.snackbar.applyInsetsListener { view, insets, _, margin ->
            view.setMargins(bottom = insets.systemWindowInsetBottom + margin.bottom)

            (view.layoutParams as ConstraintLayout.LayoutParams).goneBottomMargin = insets.systemWindowInsetBottom
        }
        binding.titleText.applyInsetsListener { view, insets, _, margin ->
            view.setMargins(top = margin.top + insets.systemWindowInsetTop)
        }
    }

    private fun handleDestination(destination: Int) {
        // Any other id maps to null and is ignored, with no navigation and no change to the
        // loading flag.
        val navDirections = when (destination) {
            NavigationIds.firstDestination -> TorbeRoLegacySuccessNavigation.firstAction()
            NavigationIds.secondDestination -> TorbeRoLegacySuccessNavigation.secondAction()
            else -> null
        }

        navDirections?.let {
            findNavController().navigateTo(it)
            // Loading is set after navigating; onDisplay clears it when the next state arrives.
            successViewModel.onLoading(true)
        }
    }

    private fun showSuccessAnimation(fromDashboard: Boolean) {
        val b = binding

        // Runs on every displayed state, so a second emission not from the dashboard replays the
        // animation and slide.
        if (fromDashboard.not()) {
            b.animationView.playAnimation()
            CardSlideAnimator(
                requireContext(),
                b.root,
                b.titleText,
                b.contentLayout,
                b.divider
            ).play()
        } else {
            b.animationView.visibility = View.GONE
        }
    }

    private fun onDisplay(display: TorbeRoLegacySuccessDisplay) {
        val b = binding

        successViewModel.onLoading(false)
        b.orderCard.setData(display)
        b.priceText.text = display.orderInfo
        b.subtitleText.text = display.hotelOrderInfo
        b.titleText.text = display.title
        b.totalText.text = display.orderInfoTitle

        showSuccessAnimation(display.fromDashboard)
    }

    private fun showCocktailSnackbar() {
        binding.snackbar.setEmoji(Emoji.COCKTAIL)
        binding.snackbar.visibility = View.VISIBLE
    }

    /**
     * Shares only orderCard with onDisplay, which fills it with setData while this method uses
     * bind.
     */
    private fun bindText(text: SuccessText) {
        val b = binding

        b.orderCard.bind(text)
        b.actionButton.text = text.homeButton
        b.snackbar.setTitleAndSubtitle(text.snackbarTitle, text.snackbarDescription)
    }

    /**
     * The action button and the root's back handler both end here, so the shared view model
     * decides how the flow closes.
     */
    private fun goBack() {
        successViewModel.onCloseFlow()
    }
}
