/*
 * Shows the FAQ for the hotel code and item slug passed as navigation arguments, fed by a
 * fragment-scoped FaqViewModel. The view model's error, loading, display and selected-topic
 * LiveData are observed with the view lifecycle and pushed into FaqController, whose adapter backs
 * the recycler view. Topic toggles in the controller go back to the view model. A tapped call to
 * action is tracked and then routed through the activity-scoped navigation view model to an
 * external web view. Retrying from the error view calls init again with the same arguments.
 */
package com.ralretia.app.presentation.ui.faq

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.convenience.model.ReservationNavigationAction
import app.dashboard.navigation.DashboardNavigationViewModel
import app.di5.PresentationComponentProvider
import app.errors.LayoutIds
import localization.loadLocalizedTexts
import app.profile.navigation.HomeDestination
import app.ui.binding.FullScreenErrorLoadingBinding
import extensions.applyInsetsPadding
import extensions.navigateUp
import app.ui.extensions.observeNonNull
import app.ui.extensions.observeNullable
import app.faq3.FaqNode
import app.dialog.DialogType
import faq.model.FaqDisplayState

class FaqFragment : Fragment(LayoutIds.FAQ) {

    private lateinit var fragmentBinding: FullScreenErrorLoadingBinding

    /**
     * The component is fetched when the fragment is constructed, but the view model is only built
     * on first access, here in onViewCreated.
     */
    private val viewModel: FaqViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the component's FAQ view
                // model, so the unchecked cast holds only because get is called with FaqViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component.faqViewModel() as T
            }).get(FaqViewModel::class.java)
        }
    }

    // Shared with the hosting activity
    private val router: DashboardNavigationViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                // Scoped to requireActivity, so it is first reached from a tap, when the fragment
                // is attached.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.dashboardNavigationViewModel() as T
            }).get(DashboardNavigationViewModel::class.java)
        }
    }

    private val args: FaqFragmentArgs by navArgs()

    /**
     * Building the controller takes the method reference viewModel::onTopicToggled, which creates
     * the view model if it does not exist yet.
     */
    private val controller by lazy {
        FaqController(
            openDestination = ::navigate,
            topicExpand = viewModel::onTopicToggled,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = FullScreenErrorLoadingBinding.bind(view)

        // Localized texts for the loading carousel and the error view
        loadLocalizedTexts(fragmentBinding.errorView, fragmentBinding.loadingView.carousel)

        // The adapter is attached and observers and handlers are registered before init, which
        // runs last.
        setupRecyclerView()
        observeViewModel()
        setupBackPressed()
        setupPrimaryButton()
        setupInsets()
        viewModel.init(args.hotelCode, args.itemSlug)
    }

    private fun observeViewModel() {
        viewModel.errorState.observeNullable(viewLifecycleOwner, ::showError)
        viewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        viewModel.displayState.observeNonNull(viewLifecycleOwner, ::onDisplay)
        viewModel.selectedTopic.observeNonNull(viewLifecycleOwner, ::scrollToItem)
    }

    private fun setLoading(loading: Boolean) {
        fragmentBinding.loadingView.isVisible = loading
    }

    private fun showError(error: DialogType?) {
        fragmentBinding.errorView.setError(error)
    }

    private fun onDisplay(display: FaqDisplayState) {
        controller.setData(display)
    }

    private fun scrollToItem(slugName: String) {
        // A null position means the slug is not among the controller's current items, and nothing
        // scrolls.
        val itemPosition = controller.getPositionOfSlug(slugName)

        if (itemPosition != null) {
            fragmentBinding.recyclerView.scrollToPosition(itemPosition)
        }
    }

    private fun setupRecyclerView() {
        fragmentBinding.recyclerView.run {
            adapter = controller.adapter
        }
    }

    private fun navigate(faqItem: FaqNode.FaqItem) {
        // Items without a destination URL do nothing: no tracking and no navigation.
        val url = faqItem.ctaDestinationUrl ?: return

        // Tracking needs an internal name, but navigation goes ahead without one.
        faqItem.internalName?.let { internalName ->
            viewModel.trackAction(internalName)
        }

        router.navigate(
            destination = ReservationNavigationAction.ExternalWebView(url),
            navigationSource = HomeDestination.CONVENIENCE
        )
    }

    private fun setupBackPressed() {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. System back
        // and the root view's back handler both lead to onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            onBackClick()
        })

        fragmentBinding.root.onBackPressed = {
            onBackClick()
        }
    }

    private fun setupPrimaryButton() {
        // Retry repeats the same init call as onViewCreated.
        fragmentBinding.errorView.onPrimaryButtonClicked = {
            viewModel.init(args.hotelCode, args.itemSlug)
        }
    }

    private fun onBackClick() {
        navigateUp(findNavController(), this)
    }

    private fun setupInsets() {
        // Keeps the initial top and bottom padding and adds the window insets to it
        fragmentBinding.recyclerView.applyInsetsPadding { view, insets, padding, _ ->
            view.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
                bottom = padding.bottom + insets.systemWindowInsetBottom,
            )
        }
    }

}
