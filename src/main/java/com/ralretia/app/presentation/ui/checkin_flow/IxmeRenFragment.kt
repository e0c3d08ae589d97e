/*
 * Runs a check-in flow screen: it inflates a progress layout with a progress bar, loading view,
 * error view, header text and an inner navigation host, then wires three view models to it.
 * Check-in states from IxmeRenViewModel feed both the room-selection view model and the progress
 * bar's step count, and room selection feeds its choice and room number back into the check-in
 * view model. A dashboard-update event closes the flow by popping the outer back stack.
 * onViewCreated registers every observer before calling loadReservation and inflating the inner
 * graph, so the first emissions reach the views.
 */
package com.ralretia.app.presentation.ui.checkin_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigation2.ChatDestination
import app.checkin.step.IxmeRenFragmentArgs
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.common_presentation.component.error.CMErrorType
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.checkin4.CheckinStatesData
import app.checkin4.getCheckinStepCode
import app.checkin.flow.IxmeRenHeaderButton
import app.checkin.flow.CloseFlowData
import dashboard.navigation.DashboardUiViewModel
import app.ui.binding.ProgressScreenBinding
import app.async.DataSourceLoader
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.observeNonNull
import extensions.observeNullable
import extensions.popCheckinFlow
import extensions.setApplyInsetsListener
import extensions.setMargins
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getPrimaryViewModel
import res.CheckinDestinations
import app.errors.ErrorCodes
import app.checkin.selectroom.CheckinSelectRoomViewModel
import app.snackbar.CMSnackbar

class IxmeRenFragment : Fragment() {
  /**
   * Non-null only between onCreateView and onDestroyView; requireBinding throws a
   * NullPointerException outside that window, so every caller must run while the view exists.
   */
  private var binding: ProgressScreenBinding? = null
  private val requireBinding get() = binding!!
  /**
   * Resolved on each access from the child fragment manager; it is null when no NavHostFragment
   * with that id is attached.
   */
  private val navController: NavController? get() = (childFragmentManager.findFragmentById(ErrorCodes.checkinNavHostFragment) as? NavHostFragment)?.navController

  private val argsViewModel : IxmeRenFragmentArgs by navArgs()

  /**
   * run fetches the presentation component when the property is initialised, while lazy defers the
   * provider lookup to first use; the factory ignores modelClass and is only called when this
   * fragment's store holds no IxmeRenViewModel yet.
   */
  private val checkinViewModel: IxmeRenViewModel by run {
    val presentation = PresentationComponentProvider.getPresentationComponent()
    lazy {
      ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return presentation.ixmeRenViewModel() as T
        }
      })[IxmeRenViewModel::class.java]
    }
  }
  private val roomSelectionViewModel: CheckinSelectRoomViewModel by run {
    val presentation = PresentationComponentProvider.getPresentationComponent()
    lazy {
      ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return presentation.checkinSelectRoomViewModel() as T
        }
      })[CheckinSelectRoomViewModel::class.java]
    }
  }

  /**
   * Scoped to the host activity rather than this fragment, so other fragments of the same activity
   * share this instance; first access needs the fragment to be attached.
   */
  private val sharedViewModel: DashboardUiViewModel by run {
    val presentation = PresentationComponentProvider.getPresentationComponent()
    lazy {
      ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return presentation.dashboardUiViewModel() as T
        }
      })[DashboardUiViewModel::class.java]
    }
  }

  /**
   * Both buttons reload the reservation without a deeplink action: retry pops back to this
   * fragment and keeps it, because inclusive is false, while close pops to the tabs destination.
   */
  private fun setupButtonListeners() = with(requireBinding.errorView) {
    onPrimaryButtonClicked = {
      findNavController().popBackStack(ErrorCodes.ixmeRenFragment, false)
      checkinViewModel.loadReservation(argsViewModel.reservationId, deeplinkAction = null)
    }

    onCloseButtonClicked = {
      findNavController().popBackStack(ErrorCodes.tabsFragment, false)
      checkinViewModel.loadReservation(argsViewModel.reservationId, deeplinkAction = null)
    }
  }

  private fun setError(error: CMErrorType?) {
    requireBinding.errorView.setError(error)
  }

  /**
   * When no button is given, the text is hidden and cleared and its listener is replaced by a
   * no-op, so a click can never run an earlier button's action.
   */
  private fun setHeaderButton(button: IxmeRenHeaderButton?) = with(requireBinding.titleText) {
    if (button != null) {
      isVisible = true
      setText(button.text)
      setOnClickListener { onHeaderButtonClick(button, it) }
    } else {
      isVisible = false
      text = null
      setOnClickListener { onEmptyClick(it) }
    }
  }

  private fun onHeaderButtonClick(button: IxmeRenHeaderButton, view: View) {
    button.onClick()
  }

  private fun onEmptyClick(view: View) {

  }

  private fun setupProgressBarInsets() {
    with(requireBinding.progressBar) {
      // Add the window inset to the progress bar's default top margin
      setApplyInsetsListener(this) { view, insetsCompat, _, defaultMargins ->
        val marginTop = insetsCompat.systemWindowInsetTop + defaultMargins.top
        view.setMargins(top = marginTop)
      }
    }
  }

  /**
   * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
   * matching the lifetime of binding.
   */
  private fun observeViewModels() {
    observeNonNull(checkinViewModel.loadingStateLive, viewLifecycleOwner) {
      requireBinding.loadingView.isVisible = it
    }
    observeNullable(checkinViewModel.availabilityLive, viewLifecycleOwner, this::setError)
    observeNonNull(checkinViewModel.dashboardUpdateLive, viewLifecycleOwner, this::finishFlow)

    // checkinStatesLive is observed twice; room selection receives each value before the progress
    // bar's step amount is set.
    observeNonNull(checkinViewModel.checkinStatesLive, viewLifecycleOwner, roomSelectionViewModel::setStatesData)
    observeNonNull(checkinViewModel.checkinStatesLive, viewLifecycleOwner, this::setStepsData)

    // Closes a loop: room choices flow back into the check-in view model, which may publish new
    // states that reach the room-selection view model again.
    observeNonNull(roomSelectionViewModel.selection, viewLifecycleOwner, checkinViewModel::updateRoomOptions)
    observeNonNull(roomSelectionViewModel.roomNumber, viewLifecycleOwner, checkinViewModel::selectRoom)

    observeNonNull(checkinViewModel.roomNumbersLive, viewLifecycleOwner, this::setStepNumber)

    // Each emission of eventFlow replaces the header button, and a null emission hides it.
    collectOnLifecycle(checkinViewModel.eventFlow, viewLifecycleOwner, this::setHeaderButton)
  }

  private fun setStepNumber(step: Int) {
    requireBinding.progressBar.progressStep = step
  }

  private fun setStepsData(data: CheckinStatesData) = with(requireBinding.progressBar) {
    stepAmount = data.getCheckinStepCode()
  }

  /**
   * Example: refreshDashboard true and toTabsPages false, with a current destination other than
   * the entry one, scrolls the dashboard to top and then uses popCheckinFlow.
   */
  private fun finishFlow(data: CloseFlowData) {
    if (data.refreshDashboard) {
      sharedViewModel.triggerScrollToTop()
    }

    if (data.toTabsPages) {
      findNavController().popBackStack(ErrorCodes.tabsFragment, false)

    } else if (findNavController().currentBackStackEntry?.destination?.id == ErrorCodes.checkinEntryDestination) {
      findNavController().popBackStack(ErrorCodes.tabsFragment, false)

    } else {
      findNavController().popCheckinFlow(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ProgressScreenBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    // Cleared before super so no view reference outlives the destroyed view.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val carousels = arrayOf<CMTextCarousel?>(requireBinding.loadingView.carousel)
    val error: CMFullScreenError? = requireBinding.errorView
    val snackbar: CMSnackbar? = null

    val presentation = PresentationComponentProvider.getPresentationComponent()
    val fragmentViewModelAlt = lazy(FragmentViewModelInitializerAlt(this, presentation))
    // Each result list is dispatched by element type; Unit items and any type not matched here are
    // skipped.
    observeNonNull(getPrimaryViewModel(fragmentViewModelAlt).results, viewLifecycleOwner) { data ->
      data.forEach { item ->
        when (item) {
          is Unit -> {
          }

          is CMTextCarousel.Text -> {
            carousels.forEach { carousel ->
              carousel?.setText(item.asList())
            }
          }
          is CMFullScreenError.CMFullScreenErrorContent -> {
            error?.setText(item)
          }
          is CMSnackbar.TextData -> {
            snackbar?.setTitle(item.text)
            snackbar?.setMessage(item.retryButton)
          }
        }
      }
    }
    // The carousel loader is always added; the error-content loader is added only when the error
    // view is present.
    val dataSources = buildList<DataSourceLoader<*>> {
      add(CMTextCarousel.Text().toAsyncBuilder())
      if (error != null) {
        add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
      }
    }

    // Called after the results observer is registered, so translated texts produced by these
    // loaders are applied to the carousel and error view.
    getPrimaryViewModel(fragmentViewModelAlt).translate(*dataSources.toTypedArray())

    observeViewModels()
    setupProgressBarInsets()
    setupButtonListeners()

    // deeplinkAction, when present, is converted with ChatDestination.valueOf, which throws
    // IllegalArgumentException for a name that is not an enum constant; null stays null.
    with(argsViewModel) {
      checkinViewModel.loadReservation(
        reservationId = reservationId,
        deeplinkAction = deeplinkAction?.let { ChatDestination.valueOf(it) },
        startFlow = openCheckin
      )
    }
    setupNavGraph()
  }

  // Inflates the inner check-in graph and hands the host activity's destination listener to the nav controller
  private fun setupNavGraph() = with(navController) {
    // If the nav host cannot be found, no graph is set and no listener is attached.
    if (this != null) {
      val graphInflater = navInflater
      val graph = graphInflater.inflate(CheckinDestinations.ixmeRenGraph)
      this.setGraph(graph, null)
      (this@IxmeRenFragment.activity as? NavController.OnDestinationChangedListener)?.let {
        this.removeOnDestinationChangedListener(it)
        this.addOnDestinationChangedListener(it)
      }
    }
  }
}
