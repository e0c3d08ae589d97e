/*
 * Shows the user's reservations as a pull-to-refresh list, backed by a fragment-scoped
 * ReservationOverviewViewModel and an activity-scoped DashboardUiViewModel. When the view is
 * created, it requests localized texts for the loading carousel and error view. It then attaches
 * the controller's adapter, observes the view model's LiveData and starts a refresh. Observed
 * lists go to the controller, loading state goes to the loading view and spinner, and errors go to
 * the error view or a snackbar. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.ralretia.app.presentation.ui.reservation.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import app.ui.error.CMRefreshErrorDisplay
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import app.ui.reservation2.ReservationClickInfo
import app.ui.reservation2.ReservationListHeader
import dashboard.navigation.DashboardActions
import dashboard.navigation.DashboardUiViewModel
import app.ui.binding.RefreshableListBinding
import app.di5.PresentationComponentProvider
import extensions.applyPaddingInsets
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.observeNullable
import app.async.DataSourceLoader
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.ui.recycler.RecyclerAlphaAnimator
import app.snackbar.CMSnackbar
import app.snackbar.Emoji

open class ReservationOverviewFragment : Fragment() {

  private var binding2: RefreshableListBinding? = null
  /**
   * Throws if used outside the view lifecycle, so callbacks that can run later use binding2 with
   * safe calls instead.
   */
  private val binding get() = binding2!!

  /**
   * The component is read when the fragment is constructed, but the ViewModel is looked up on
   * first access. The factory ignores modelClass and only runs when the fragment's store has no
   * instance yet.
   */
  private val overviewViewModel: ReservationOverviewViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
    lazy {
      ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return component.reservationOverviewViewModel() as T
        }
      }).get(ReservationOverviewViewModel::class.java)
    }
  }

  /**
   * Scoped to the activity's ViewModelStore, so any caller using the activity scope gets the same
   * instance, and tab changes made here reach it.
   */
  private val sharedViewModel: DashboardUiViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
    lazy {
      ViewModelProviders.of(this.requireActivity(), object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return component.dashboardUiViewModel() as T
        }
      }).get(DashboardUiViewModel::class.java)
    }
  }

  /**
   * Open so subclasses can supply their own controller. Its three click callbacks route into
   * navigation or the overview view model.
   */
  open val controller: ReservationOverviewController by lazy {
    ReservationOverviewController(
      onReservationClicked = this::openReservationDetails,
      onBookClicked = overviewViewModel::onRetry,
      onImportClicked = this::onQuadaTraClicked
    )
  }

  private var animationController: RecyclerAlphaAnimator? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding2 = RefreshableListBinding.inflate(inflater, container, false)
    return binding2?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference to the destroyed view tree. The binding getter throws after this until
    // the next onCreateView.
    binding2 = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Requests and applies the localized texts of the error and loading views
    val errorView: CMFullScreenError? = binding.errorView
    // Kept as an array so a single carousel Text result is applied to every listed carousel.
    val carousels = arrayOf<CMTextCarousel?>(binding.loadingView.carousel)
    val snackbar: CMSnackbar? = null
    val localizationViewModel by lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
    // Results can hold Unit placeholders, which are skipped. Each other type is routed to the view
    // that shows it.
    localizationViewModel.results.observeNonNull(viewLifecycleOwner) { localizations: List<Any> ->
      for (localization in localizations) {
        when (localization) {
          is Unit -> Unit
          is CMTextCarousel.Text -> {
            for (carousel in carousels) {
              carousel?.setText(localization.asList())
            }
          }
          is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(localization)
          is CMSnackbar.TextData -> {
            snackbar?.setTitle(localization.text)
            snackbar?.setMessage(localization.retryButton)
          }
        }
      }
    }
    val requests = ArrayList<DataSourceLoader<*>>()
    requests.add(CMTextCarousel.Text().toAsyncBuilder())
    // Error texts are only requested when there is an error view to receive them.
    if (errorView != null) {
      requests.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
    }
    localizationViewModel.translate(*requests.toTypedArray())

    // Order matters: the adapter is attached before data arrives, and setupRecyclerView must run
    // before bindListeners, which skips the alpha listener while animationController is null.
    bindAdapter()
    observeData()
    setupRecyclerView()
    bindListeners()
    applyInsets()

    // Called last so every observer is registered before results are emitted.
    overviewViewModel.refresh()
  }

  private fun applyInsets() {
    binding.recyclerView.applyPaddingInsets { view, insets, padding, _ ->
      val top = padding.top + insets.systemWindowInsetTop
      val bottom = padding.bottom + insets.systemWindowInsetBottom
      view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
    }
  }

  private fun bindAdapter() {
    binding.recyclerView.adapter = controller.adapter
  }

  private fun onOverviewItems(reservations: List<ReservationListHeader>) {
    controller.setData(reservations)
    // Posting defers the scroll until after the controller has applied the new data.
    binding2?.recyclerView?.post {
      scrollToTop()
    }
  }

  private fun scrollToTop() {
    (binding2?.recyclerView?.layoutManager as? LinearLayoutManager)
      ?.scrollToPositionWithOffset(0, 0)
  }

  private fun onQuadaTraClicked() {
    findNavController().navigateSafely(DashboardActions.Factory.toQuadaTra())
  }

  private fun openReservationDetails(
    data: ReservationClickInfo,
  ) {
    // The multi-segment screen needs an overviewId, and a missing color falls back to 0. Every
    // other case, including multi-segment without an id, opens by reservationId.
    if (data.isMultiSegment && data.overviewId != null) {
      findNavController().navigateSafely(
        DashboardActions.Factory.toReservationMultiSegment(
          data.overviewId,
          data.color ?: 0
        )
      )
    } else {
      findNavController().navigateSafely(
        DashboardActions.Factory.toIxmeRen(data.reservationId)
      )
    }

  }

  private fun observeData() {
    overviewViewModel.reservations.observeNonNull(viewLifecycleOwner, this::onOverviewItems)
    overviewViewModel.refreshing.observeNonNull(viewLifecycleOwner, this::setLoading)
    overviewViewModel.header.observeNullable(viewLifecycleOwner, binding.errorView::setError)
    // Each refresh event switches the dashboard to the BOOKING tab through the shared view model.
    overviewViewModel.refreshEvent.observeNonNull(viewLifecycleOwner) {
      sharedViewModel.selectTab(DashboardPageType.BOOKING)
    }
    overviewViewModel.banner.observeNonNull(viewLifecycleOwner, this::setRefreshDisplay)
    overviewViewModel.state.observeNonNull(viewLifecycleOwner, this::showErrorToast)
  }

  private fun setupRecyclerView() {
    animationController = RecyclerAlphaAnimator(binding.recyclerView)
  }

  private fun bindListeners() {
    // The error view's button and the pull gesture both trigger the same fetchPrevious call.
    binding.errorView.onPrimaryButtonClicked = overviewViewModel::fetchPrevious
    binding.refreshLayout.setOnRefreshListener(overviewViewModel::fetchPrevious)

    // Pull progress drives the list's alpha animation.
    animationController?.let { animator ->
      binding.refreshLayout.setAnimationProgressListener(animator::applyAlpha)
    }
  }

  private fun setLoading(
    isLoading: Boolean,
  ) {
    binding.loadingView.isVisible = isLoading
    // The pull spinner is stopped on every loading change, whether true or false, and the
    // full-screen loading view shows instead.
    binding.refreshLayout.setRefreshing(false)
  }

  private fun setRefreshDisplay(
    data: RefreshDisplay,
  ) {
    binding.refreshLayout.apply {
      // A banner that arrives during a pull refresh is dropped rather than applied later.
      if (!isRefreshing()) {
        setDisplay(data)
      }
    }
  }

  private fun showErrorToast(error: CMRefreshErrorDisplay) {
    // The activity is null once the fragment is detached, and then no snackbar is shown.
    activity?.let {
      CMSnackbar.make(
        activity = it,
        text = error.message,
        emoji = Emoji.ERROR,
      ).show()
    }
  }
}
