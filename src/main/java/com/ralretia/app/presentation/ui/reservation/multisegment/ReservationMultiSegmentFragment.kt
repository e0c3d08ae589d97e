/*
 * Shows the segments of one multi-segment reservation as a list and opens the details of a tapped
 * segment. onViewCreated first requests localized texts for the loading carousel and the error
 * view, and records a check-in step on an IxmeRenViewModel shared with the surrounding flow. It
 * then wires the adapter, the observers, back handling, retry and insets, and only after that
 * passes the navigation arguments to the view model. From then on the view model's segments,
 * loading and overview LiveData drive the list, the loading view and the error view.
 */
package com.ralretia.app.presentation.ui.reservation.multisegment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkin.flow2.CheckinStep
import app.checkin.step.IxmeRenViewModel
import app.async.DataSourceLoader
import app.ui.binding.BackButtonListBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateTo
import extensions.navigateUp
import extensions.observeNonNull
import extensions.observeNullable
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import reservation.ui.model.ReservationListItem
import reservation.ui.model.ReservationMultiSegmentClickInfo
import app.snackbar.CMSnackbar
import views.prepareVisibilityChange

open class ReservationMultiSegmentFragment : Fragment() {
    private var _binding: BackButtonListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the `!!`.
     */
    private val binding: BackButtonListBinding get() = _binding!!

    private val args: ReservationMultiSegmentFragmentArgs by navArgs()

    /**
     * `run` fetches the component when the fragment is constructed, but the view model is created
     * lazily on first access. The factory ignores modelClass and always returns the component's
     * instance, which the provider then keeps for this fragment.
     */
    private val viewModel: ReservationMultiSegmentViewModel by run {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component.reservationMultiSegmentViewModel() as T
            }).get(ReservationMultiSegmentViewModel::class.java)
        }
    }

    private val ixmeRenViewModel: IxmeRenViewModel by lazy {
        val parentFragment = parentFragment as? NavHostFragment
        // Inside a NavHostFragment the owner is that host's parent, so this IxmeRenViewModel
        // is shared with the surrounding flow. Without any parent fragment the `!!` throws.
        val owner = parentFragment?.parentFragment ?: this.parentFragment!!
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }).get<IxmeRenViewModel>(IxmeRenViewModel::class.java)
    }

    /**
     * Open so a subclass can supply its own controller; item clicks are forwarded to
     * openReservationDetails.
     */
    open val controller: ReservationMultiSegmentController by lazy {
        ReservationMultiSegmentController(::openReservationDetails)
    }

    /**
     * The layout is not attached to the container here, and the binding is kept for use until
     * onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = BackButtonListBinding.inflateWithParent(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held while the
        // fragment stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the localized texts for the loading carousel and the error view
        val errorView: CMFullScreenError? = binding.errorView
        val carousels = arrayOf<CMTextCarousel?>(binding.loadingView.carousel)
        val snackbar: CMSnackbar? = null
        val component = PresentationComponentProvider.getPresentationComponent()
        // Both getSecondaryViewModel calls below receive this same Lazy, so its initializer runs
        // at most once.
        val localizationViewModel = lazy(FragmentViewModelInitializerAlt(this, component))
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each
        // result is dispatched by its type to the carousel, the error view or the snackbar.
        getSecondaryViewModel(localizationViewModel).results.observeNonNull(viewLifecycleOwner) { localizations ->
            for (localization in localizations) {
                when (localization) {
                    is Unit -> continue
                    is CMTextCarousel.Text -> carousels.forEach { it?.setText(localization.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(localization)
                    is CMSnackbar.TextData -> {
                        snackbar?.setMessage(localization.text)
                    }
                }
            }
        }
        // Carousel texts are always requested, while error texts are requested only when an error
        // view exists.
        val builders = ArrayList<DataSourceLoader<*>>()
        builders.add(CMTextCarousel.Text().toAsyncBuilder())
        if (errorView != null) {
            builders.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        getSecondaryViewModel(localizationViewModel).translate(*builders.toTypedArray())
        // Runs on every onViewCreated, so the step is tracked again each time the view is
        // recreated, such as when returning from the back stack.
        ixmeRenViewModel.trackCheckinEvent(checkinEvent = CheckinStep.MultiRoomBooking)

        setupAdapter()
        observeViewModel()
        setupBackNavigation()
        setupErrorView()
        setupInsets()
        // Called last so that all observers are already attached when the view model starts
        // publishing data.
        viewModel.setReservation(args.reservationOverviewId, args.color)
    }

    private fun onBackClick() {
        // Shared by the system back callback and the layout's own back action.
        findNavController().navigateUp(this)
    }

    private fun onMultiSegmentItems(data: List<ReservationListItem>) {
        controller.setData(data)
        // Posting defers the scroll until after the new data is laid out, so every update shows
        // the list from its first item at offset 0.
        binding.recyclerView.post {
            (binding.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun openReservationDetails(info: ReservationMultiSegmentClickInfo) {
        // Only the reservation id of the clicked item is passed on to the next destination.
        findNavController().navigateTo(ReservationMultiSegmentDirections.actionReservationMultiSegmentToIxmeRen(info.reservationId))
    }

    private fun setupBackNavigation() {
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        binding.contentLayout.onBackPressed = ::onBackClick
    }

    private fun setupInsets() =
        binding.recyclerView.applyInsetsPadding { view, insets, padding, _ ->
            val top = padding.top + insets.systemWindowInsetTop
            // System insets are added to the padding passed in, e.g. a top padding of 16 with a
            // top inset of 24 gives 40.
            val bottom = padding.bottom + insets.systemWindowInsetBottom
            // Left and right padding keep the view's current values.
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        }

    private fun setLoading(isLoading: Boolean) = binding.loadingView.run {
        // Called before isVisible changes so the visibility change is prepared first.
        prepareVisibilityChange()
        isVisible = isLoading
    }

    private fun observeViewModel() {
        viewModel.segments.observeNonNull(viewLifecycleOwner, ::onMultiSegmentItems)
        viewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        // observeNullable delivers null values as well, so setError also receives null overviews.
        viewModel.overview.observeNullable(viewLifecycleOwner, binding.errorView::setError)
        // The content layout follows the list's scroll position.
        binding.contentLayout.observeRecyclerScroll(binding.recyclerView)
    }

    private fun setupErrorView() {
        // The error view's primary button asks the view model to load again.
        binding.errorView.onPrimaryButtonClicked = viewModel::retry
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = controller.adapter
    }
}
