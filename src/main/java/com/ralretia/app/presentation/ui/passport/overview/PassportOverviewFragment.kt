/*
 * Shows the passport overview as a badge list and hands off to navigation when a badge is picked.
 * The activity-scoped overview model loads badges and reports loading and error states. Those
 * badges pass into the fragment-scoped badges model, whose display output feeds the list
 * controller. The error view's primary button retries the load. Localized texts are requested from
 * a secondary view model and routed by type to the loading carousel and the error view. The view
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.passport.overview

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.passport.overview.controller.PassportOverviewController
import app.ui.binding.ErrorLoadingListBinding
import app.di5.PresentationComponentProvider
import extensions.navigate
import extensions.navigateUpFrom
import extensions.observeNonNull
import extensions.observeNullable
import extensions.setInsetsListener
import app.mediaplayer.MediaPlayerViewModel
import passport.display2.PassportOverviewDisplay
import overview.OverviewViewModel
import passport.PassportOverviewViewModel
import app.snackbar.CMSnackbar
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel

class PassportOverviewFragment : Fragment() {

    private var snackbar: CMSnackbar? = null

    /**
     * Scoped to the activity, so other fragments of that activity get the same instance and it
     * outlives this fragment. The factory ignores modelClass and returns the component's instance.
     * It is built on first access, which needs the fragment attached because of requireActivity.
     */
    private val overviewViewModel: OverviewViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.overviewViewModel() as T
            }).get(OverviewViewModel::class.java)
        }
    }

    /**
     * Scoped to this fragment, unlike the other two models. It turns the badges received from
     * overviewViewModel into the display given to the controller.
     */
    private val badgesViewModel: PassportOverviewViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.passportOverviewViewModel() as T
            }).get(PassportOverviewViewModel::class.java)
        }
    }

    /**
     * Activity-scoped; only its loading state is read here, to set the controller's media player
     * spacer.
     */
    private val passportViewModel: MediaPlayerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.mediaPlayerViewModel() as T
            }).get(MediaPlayerViewModel::class.java)
        }
    }

    /**
     * Created once per fragment instance, so it is kept across view recreation. A badge click
     * calls onBadgeClicked with that badge's code.
     */
    private val controller = PassportOverviewController(::onBadgeClicked)

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no destroyed view
     * hierarchy.
     */
    private var _binding: ErrorLoadingListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ErrorLoadingListBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        snackbar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyRecyclerInsets()
        // Kept as an array so one loop updates every carousel listed; only the loading carousel is
        // listed now.
        val carousels = arrayOf<CMTextCarousel?>(binding.loadingView.carousel)
        val fullScreenErrorView: CMFullScreenError? = binding.errorView
        val messageSnackbar: CMSnackbar? = null
        // Localized texts are pushed into the loading carousel and the error view
        val viewModel = lazy(FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent()))
        getSecondaryViewModel(viewModel).results.observeNonNull(viewLifecycleOwner) { localizations ->
            localizations.forEach {
                // Results are matched by runtime type, so each text reaches only the view that
                // accepts that type.
                when (it) {
                    is Unit -> Unit
                    is CMTextCarousel.Text -> carousels.forEach { carousel ->
                        carousel?.setText(it.asList())
                    }
                    is CMSnackbar.TextData -> {
                        messageSnackbar?.setTitle(it.text)
                        messageSnackbar?.setMessage(it.retryButton)
                    }
                    is CMFullScreenError.CMFullScreenErrorContent -> fullScreenErrorView?.setText(it)
                }
            }
        }
        // The carousel text is always requested; error content is added only when the error view
        // is present, and both answers arrive through the observer above.
        val textBuilders = mutableListOf<app.async.DataSourceLoader<Any>>(CMTextCarousel.Text().toAsyncBuilder())
        if (fullScreenErrorView != null) {
            textBuilders.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        getSecondaryViewModel(viewModel).translate(*textBuilders.toTypedArray())

        // The controller is attached before observers start, so the first display reaches a list
        // that already has its controller; loading starts last, after every observer is
        // registered.
        setupRecycler()
        observeViewModels()
        setupBackHandling()
        setupErrorRetry()
        overviewViewModel.load()
        badgesViewModel.loadBadges()
    }

    private fun setupBackHandling() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; system back and
        // the root view's back hook both go to onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        binding.root.onBackPressed = ::onBackClick
    }

    private fun setupErrorRetry() {
        binding.errorView.onPrimaryButtonClicked = {
            overviewViewModel.retry()
        }
    }

    private fun setDisplay(display: PassportOverviewDisplay) {
        controller.setData(display)
    }

    private fun applyRecyclerInsets() {
        // Bottom padding becomes the padding value passed in plus the bottom system inset, e.g. 16
        // + 48 = 64; the other three sides keep their current padding.
        binding.recyclerView.setInsetsListener { view, insets, padding, _ ->
            val bottomPadding = padding.bottom + insets.systemWindowInsetBottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
        }
    }

    private fun observeViewModels() {
        overviewViewModel.badges.observeNonNull(viewLifecycleOwner, badgesViewModel::setBadges)
        badgesViewModel.overview.observeNonNull(viewLifecycleOwner, ::setDisplay)
        overviewViewModel.loading.observeNonNull(viewLifecycleOwner, ::showLoading)
        // Observed as nullable, so a null error is passed to the error view as well.
        overviewViewModel.error.observeNullable(viewLifecycleOwner, binding.errorView::setError)
        passportViewModel.loading.observeNonNull(viewLifecycleOwner, controller::mediaPlayerSpacer)
    }

    private fun setupRecycler() {
        binding.recyclerView.setController(controller)
    }

    private fun showLoading(isLoading: Boolean) {
        // Animates the loading view's visibility change within the root layout.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.loadingView.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding: ErrorLoadingListBinding
        get() = _binding!!

    private fun onBackClick() {
        findNavController().navigateUpFrom(this)
    }

    private fun onBadgeClicked(code: String) {
        findNavController().navigate(PassportOverviewNavigation.toDetails(code))
    }
}
