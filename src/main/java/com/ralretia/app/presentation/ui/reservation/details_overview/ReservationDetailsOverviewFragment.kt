/*
 * Shows a reservation's detail cards and turns taps, dialog buttons and permission answers into
 * view-model calls or navigation. Two view models drive the screen: the check-in flow model
 * supplies details, toasts and next steps, and the overview model supplies the card list, loading
 * and refresh states, cancel dialogs and permission sheets. The fragment observes both against the
 * view lifecycle and renders what arrives. OverviewAction values end in handleClickAction, dialog
 * buttons in handleCancelAction and handleDialogResult, and every permission answer from the
 * single launcher in onPermissionsResult. The nested classes are function objects that pass one
 * observed value to one method, plus view-model factories and suppliers.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.booking.cancellation.CancellationDisqualifier
import app.checkin.error.ErrorToast
import app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel
import app.checkin.step.IxmeRenViewModel
import app.dashboard.navigation.DashboardNavigationViewModel as SharedReservationViewModel
import app.deeplink3.DeepLinkViewModel as HostActivityViewModel
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.errors.translation.ErrorToastPair
import app.intent.startIfResolvable
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.permission2.PermissionState
import app.profile.navigation.HomeDestination
import app.reservation.dialog.ConfirmationBottomSheet
import app.reservation.overview.OverviewAction
import app.reservation.overview.OverviewDisplay
import app.reservation.overview.ReservationToastDisplay as ReservationDetailsOverviewToastDisplay
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.ui.binding.RefreshableListBinding
import checkin.cancelDialog.ButtonAction
import checkin.cancelDialog.CancelDialogAction
import checkin.cancelDialog.CheckinOverviewCancelDialogDisplay
import checkinerror.CheckInError
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import extensions.collectOnLifecycle
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.observeNullable
import reservation.display.ModifyGuestToast
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections.Factory as Directions

/**
 * The start of the check-in graph: the reservation's details as a list of cards, fed by the
 * check-in flow's view model of the hosting IxmeRenFragment, with the check-in, cancel and
 * permission actions that its cards and toasts offer.
 */
class ReservationDetailsOverviewFragment : Fragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private var binding: RefreshableListBinding? = null
  /**
   * Throws outside the window between onCreateView and onDestroyView, so it is used only from view
   * setup and from observers bound to viewLifecycleOwner.
   */
  private val requireBinding get() = binding!!

  /**
   * Fetched once, when the fragment is constructed, and shared by the factories, launchers and
   * intent builders below.
   */
  private val component: PresentationComponent = PresentationComponentProvider.getPresentationComponent()

  /**
   * Lazy, because each provider needs the fragment attached before it can resolve its view model;
   * the result is cast to the concrete type the screen calls.
   */
  private val overviewViewModel by lazy { PermissionViewModelProvider(this, component)() as ReservationDetailsOverviewViewModel }
  private val ixmeRenViewModel by lazy { DetailsViewModelProvider(this)() as IxmeRenViewModel }
  /**
   * Activity-scoped through ReturnCheckinRoomSelectionViewModelLazy, so the same instance is
   * returned on every access from this activity.
   */
  private val roomSelectionViewModel by lazy { ReturnCheckinRoomSelectionViewModelLazy(this, component)() as ReturnCheckinRoomSelectionViewModel }
  private val sharedViewModel by lazy { SharedReservationViewModelLazy(this, component)() as SharedReservationViewModel }
  private val permissionsManager by lazy { component.permissionsManager() }

  private val controller by lazy { ReservationDetailsOverviewController(ClickActionHandler(this)) }
  /**
   * Built on first use because it needs a context; its button clicks come back through
   * handleDialogResult.
   */
  private val permissionSheet by lazy { ConfirmationBottomSheet(requireContext(), PermissionDialogResultHandler(this)) }
  /**
   * Registered as a property initializer, so the registration happens while the fragment is being
   * created, before it starts, as the Activity Result API requires. Its single callback serves
   * both the sheet's requests and those made during step navigation.
   */
  private val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onPermissionsResult)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // attachToParent is false because the fragment manager adds the returned root itself.
    binding = RefreshableListBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference stops the fragment from holding a destroyed view tree while it sits
    // on the back stack.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireBinding.recyclerView.adapter = controller.adapter
    // A swipe asks the check-in flow model to reload; the spinner is turned off again in
    // setDisplay.
    requireBinding.refreshLayout.setOnRefreshListener(ixmeRenViewModel::refresh)
    requireBinding.errorView.isVisible = false
    // A step that marks a pending refresh (modify booking) has it run when this screen resumes.
    lifecycle.addObserver(ixmeRenViewModel)
    val onBack = BackClickHandler(this)
    // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is enabled
    // it takes the back press, and the system default back handling does not run.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
    observeFlow()
    observeOverview()
  }

  private fun observeFlow() = with(ixmeRenViewModel) {
    observeNonNull(detailsUiLive, viewLifecycleOwner, DetailsAndBalanceHandler(overviewViewModel))
    observeNullable(checkinStatesLive, viewLifecycleOwner, overviewViewModel::onCheckinDataChanged)
    observeNonNull(toastLive, viewLifecycleOwner, ToastHandler(this@ReservationDetailsOverviewFragment))
    observeNonNull(toastStateLive, viewLifecycleOwner, CheckinToastHandler(this@ReservationDetailsOverviewFragment))
    observeNonNull(modifyGuestToastLive, viewLifecycleOwner, ModifyGuestToastHandler(this@ReservationDetailsOverviewFragment))
    observeNonNull(nextStepLive, viewLifecycleOwner, DestinationOpenerAlt(this@ReservationDetailsOverviewFragment))
    // Each emission is a pair of guest data and price. The price becomes a Float for the
    // navigation arguments; a Double of 120.5 is passed as 120.5f.
    observeNonNull(editGuestLive, viewLifecycleOwner) { (data, price) ->
      navigate(Directions.toEditGuest(data, price.toFloat()))
    }
  }

  private fun observeOverview() = with(overviewViewModel) {
    val fragment = this@ReservationDetailsOverviewFragment
    observeNonNull(overviews, viewLifecycleOwner, CheckinStepsDisplayHandler(fragment))
    observeNonNull(refresh, viewLifecycleOwner, RefreshDisplayHandler(fragment))
    observeNonNull(errorToasts, viewLifecycleOwner, ErrorToastHandler(fragment))
    observeNonNull(reservationToasts, viewLifecycleOwner, CheckinCheckToastHandler(fragment))
    observeNonNull(ixmeRenSteps, viewLifecycleOwner, DestinationOpener(fragment))
    observeNonNull(isLoading, viewLifecycleOwner, LoadingHandler(ixmeRenViewModel))
    observeNonNull(overviewLoading, viewLifecycleOwner) { requireBinding.loadingView.isVisible = it }
    observeNonNull(isRefreshing, viewLifecycleOwner) { refreshing ->
      // A finished cancellation asks for fresh data: the list is cleared and reloaded.
      requireBinding.refreshLayout.setRefreshing(refreshing)
      // Only a true value starts a reload; false just stops the spinner.
      if (refreshing) ixmeRenViewModel.refresh()
    }
    // The emitted value is ignored, and every emission starts check-in navigation from this
    // fragment.
    observeNonNull(checkinNavigation, viewLifecycleOwner) { ixmeRenViewModel.startNavigate(fragment) }
    collectOnLifecycle(checkinStates, viewLifecycleOwner, CheckinStatesDialogHandler(roomSelectionViewModel))
    collectOnLifecycle(roomSelectionViewModel.messages, viewLifecycleOwner, ixmeRenViewModel::selectRoom)
    // Room-selection results are turned into a CheckInError from their message, chat message and
    // emoji, then shown through the check-in flow model's toast path.
    collectOnLifecycle(roomSelectionViewModel.results, viewLifecycleOwner) { ixmeRenViewModel.showToast(checkinerror.CheckInError(it.message, it.chatMessage, it.emoji)) }
    observeNonNull(bottomSheetRequest, viewLifecycleOwner, PermissionDialogHandler(fragment))
    observeNonNull(cancelDialog, viewLifecycleOwner, CancelDialogHandler(fragment))
    observeNonNull(cancellationFee, viewLifecycleOwner, CancelDetailsNavigator(fragment))
  }

  private fun navigate(directions: NavDirections) = findNavController().navigateSafely(directions)

  fun setDisplay(items: List<OverviewDisplay>) {
    controller.setData(items)
    // New data always ends a swipe refresh, so the spinner stops as soon as the list is filled.
    binding?.refreshLayout?.setRefreshing(false)
  }

  fun setRefreshDisplay(display: RefreshDisplay) {
    // A refresh display is applied only when no refresh is running; while the spinner turns, the
    // update is dropped.
    binding?.refreshLayout?.takeUnless { it.isRefreshing() }?.setDisplay(display)
  }

  fun onBackClick() {
    // Only asks for a dashboard update. Because the callback takes the back press, any leaving of
    // the screen depends on what that call triggers.
    ixmeRenViewModel.requestDashboardUpdate()
  }

  fun openDestination(step: IxmeRenStep) {
    // The launcher goes along so that permissions requested during step navigation report back to
    // onPermissionsResult.
    ixmeRenViewModel.navigateToStep(step, this, permissionLauncher)
  }

  fun handleClickAction(action: OverviewAction) {
    // A true maintenance flag blocks every action and shows the maintenance toast; null counts as
    // not in maintenance because of the == true check.
    if (action.inMaintenance == true) return ixmeRenViewModel.showMaintenanceToast()
    when (action) {
      OverviewAction.NoAction -> Unit
      is OverviewAction.RouteToHotelAction ->
        component.mapIntentFactory().createIntent(action.details).startIfResolvable(context)
      is OverviewAction.AddToCalendarAction ->
        component.calendarIntentFactory().createIntent(action.details).startIfResolvable(context)
      is OverviewAction.CheckinInfoAction -> navigate(Directions.toCheckinInfo(action.requiresPassport))
      is OverviewAction.CheckinAction -> overviewViewModel.updateOverviewCheckinAllowed()
      is OverviewAction.OpenBalanceAction ->
        navigate(Directions.toOpenBalance(BalanceType.RESERVATION_DETAILS_OVERVIEW, action.reservationId))
      is OverviewAction.BellaRoAction -> navigate(Directions.toAction1())
      is OverviewAction.TelriNorAction ->
        sharedViewModel.navigate(action.destination, HomeDestination.RESERVATION_OVERVIEW)
      is OverviewAction.CancelBookingAction -> overviewViewModel.loadCancelInfo()
      is OverviewAction.NotificationPermissionAction ->
        overviewViewModel.onNotificationSwitchClicked(action.enabled, permissionsManager.hasNotificationAccess(requireActivity()))
      is OverviewAction.HousekeepingAction -> when {
        // The branches run in order: a toast message wins over the landing flag, and the per-day
        // screen is the fallback when neither applies.
        action.toastMessage != null -> showSnackbar(action.toastMessage)
        action.displayLanding -> navigate(Directions.toHousekeepingLanding(action.reservationId, action.hotelCode))
        else -> navigate(Directions.toHousekeepingPerDay(action.reservationId))
      }
      is OverviewAction.CheckoutAction -> navigate(Directions.toCheckout(action.reservationId))
      is OverviewAction.ValbeMexAction -> navigate(Directions.toManageExtras(action.reservationId))
      is OverviewAction.InvoiceAction -> navigate(Directions.toInvoice(action.reservationId))
      is OverviewAction.InvoiceAddressAction -> navigate(
        ProfileFragmentDirections.actionToEditProfile(
          addressType = AddressFormType.RALBELOR_ITALY_INVOICE,
          ralbelorInvoiceAddress = action.ralbelorInvoiceAddress,
          editType = EditProfileType.ADDRESS,
        )
      )
      is OverviewAction.EditGuestAction -> ixmeRenViewModel.navigateToEditGuests(action.details)
    }
  }

  fun showPermissionDialog(data: BottomSheetRequestPermissionData) = with(permissionSheet) {
    // Data is bound before show, so the sheet never appears with the previous request's text.
    bindData(data)
    show()
  }

  fun handleDialogResult(info: BottomSheetRequestPermissionClickInfo) {
    // The secondary button has closed the sheet already.
    if (!info.primaryButton) return
    // Closed before acting, so the sheet is gone when settings or the system permission prompt
    // appears.
    permissionSheet.dismiss()
    when {
      // goToSettings is checked first; for a permission that can no longer be asked for in-app,
      // the app settings open whatever the kind is.
      info.goToSettings -> component.appLauncher().getSettingsIntent(requireContext()).startIfResolvable(context)
      info.permission == PermissionKind.LOCATION -> permissionsManager.requestLocationPermissions(permissionLauncher)
      info.permission == PermissionKind.NOTIFICATION -> permissionsManager.requestNotificationPermission(permissionLauncher)
      else -> Unit
    }
  }

  private fun onPermissionsResult(result: Map<String, Boolean>) {
    // An empty result map is ignored, so no permission callback runs.
    if (result.isEmpty()) return
    permissionsManager.handlePermissionsResult(this, permissionLauncher, result) { permission, state ->
      // Coarse location is reported last, as granted when either location permission was.
      if (permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
        // The route card is rebuilt whether or not access was granted, then the check-in check
        // reruns with the grant as a flag; a denial passes false.
        overviewViewModel.updateRouteToHotelAction()
        overviewViewModel.updateOverviewCheckinAllowed(state == PermissionState.GRANTED)
      }
    }
  }

  fun showCancelDialog(display: CheckinOverviewCancelDialogDisplay) {
    // Each button builds a CancelDialogAction from the pressed button and the display's
    // disqualifier and initial message, and hands it to the handler.
    val onAction = CancelDialogActionHandler(this)
    val act = { button: ButtonAction -> onAction(CancelDialogAction(button, display.disqualifier, display.initialMessage)) }
    // Null parts are skipped and the rest are joined with line breaks: body "Cancel this stay?",
    // amount null and amountValue "20.00" give "Cancel this stay?\n20.00".
    val message = listOfNotNull(display.body, display.amount, display.amountValue).joinToString("\n")
    // The positive and neutral buttons appear only when their text is non-null; the negative
    // button is always added.
    AlertDialog.Builder(requireContext())
      .setTitle(display.title)
      .setMessage(message)
      .apply { display.primaryButtonText?.let { setPositiveButton(it) { _, _ -> act(ButtonAction.PRIMARY) } } }
      .setNegativeButton(display.secondaryButtonText) { _, _ -> act(ButtonAction.SECONDARY) }
      .apply { display.tertiaryButtonText?.let { setNeutralButton(it) { _, _ -> act(ButtonAction.TERTIARY) } } }
      .show()
  }

  fun handleCancelAction(action: CancelDialogAction) {
    // For an invalid reservation the secondary button opens the chat, for the other refusals the
    // tertiary one does; the remaining buttons only close the dialog.
    val invalid = action.disqualifier == CancellationDisqualifier.AMADEUS_INVALID_RESERVATION ||
      action.disqualifier == CancellationDisqualifier.RALBELOR_INVALID_RESERVATION
    when (action.buttonAction) {
      // Cancels for any disqualifier, so the primary button is shown only when the display offers
      // one.
      ButtonAction.PRIMARY -> overviewViewModel.cancelBooking()
      // With RALBELOR_INVALID_RESERVATION, SECONDARY opens the cancel chat and TERTIARY does
      // nothing; with any other disqualifier, null included, it is the reverse.
      ButtonAction.SECONDARY -> if (invalid) openChat(MessagingSessionType.CANCEL_BOOKING, action.chatMessage)
      ButtonAction.TERTIARY -> if (!invalid) openChat(MessagingSessionType.CANCEL_BOOKING, action.chatMessage)
    }
  }

  fun navigateToCancelDetails(cancelFee: Double) {
    // Converted to a Float for the navigation argument; 35.0 becomes 35.0f.
    navigate(Directions.toCancelBooking(cancelFee.toFloat()))
  }

  private fun openChat(type: MessagingSessionType, message: String?) = navigate(Directions.openMessaging(type, message))

  private fun showSnackbar(text: String, emoji: Emoji = Emoji.ERROR, chatMessage: String? = null, description: String? = null) {
    // Once the fragment is detached there is no activity and the snackbar is skipped.
    val activity = activity ?: return
    CMSnackbar.make(activity, text, emoji, description = description).apply {
      // The chat action is offered only when a chat message is present, and it opens a session of
      // type NONE carrying that message.
      chatMessage?.let { message -> setPrimaryAction { openChat(MessagingSessionType.NONE, message) } }
    }.show()
  }

  /**
   * The error's type doubles as the snackbar's emoji.
   */
  fun showToast(error: CheckInError) = showSnackbar(error.message, error.type, error.chatMessage)

  // The key is the message's translation key; the value is the text shown.
  fun showToast(error: ErrorToastPair) = showSnackbar(error.value)

  fun showCheckinToast(toast: ErrorToast) = showSnackbar(toast.message, toast.emoji, toast.chatMessage)

  fun showModifyGuestToast(toast: ModifyGuestToast) {
    CMSnackbar.make(activity ?: return, toast.message, toast.emoji).apply {
      // Same as showSnackbar, except the chat opens as a CHANGE_GUESTS session.
      toast.chatMessage?.let { message -> setPrimaryAction { openChat(MessagingSessionType.CHANGE_GUESTS, message) } }
    }.show()
  }

  fun showCheckinCheckToast(toast: ReservationDetailsOverviewToastDisplay) {
    CMSnackbar.make(activity ?: return, toast.title, toast.emoji, description = toast.description).apply {
      // The toast's action goes back through handleClickAction, so the maintenance check and every
      // branch there apply to it as well.
      toast.action?.let { action -> setPrimaryAction { handleClickAction(action) } }
    }.show()
  }


  /**
   * Each handler like this is a function object that keeps the fragment and passes each observed
   * value to one fragment method; it is registered against viewLifecycleOwner, so it is called
   * only while the view exists.
   */
  internal class CancelDetailsNavigator(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (Double) -> Unit {

    override operator fun invoke(cancelFee: Double): Unit {
      return navigateToCancelDetails(cancelFee)
    }

    fun navigateToCancelDetails(cancelFee: Double): Unit {
      return receiver.navigateToCancelDetails(cancelFee)
    }
  }

  /**
   * Receives toast displays from the overview model and shows them through showCheckinCheckToast.
   */
  internal class CheckinCheckToastHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (ReservationDetailsOverviewToastDisplay) -> Unit {

    override operator fun invoke(toast: ReservationDetailsOverviewToastDisplay): Unit {
      return showCheckinCheckToast(toast)
    }

    fun showCheckinCheckToast(toast: ReservationDetailsOverviewToastDisplay): Unit {
      return receiver.showCheckinCheckToast(toast)
    }
  }

  /**
   * Opens the permission bottom sheet for each request the overview model emits.
   */
  internal class PermissionDialogHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (BottomSheetRequestPermissionData) -> Unit {

    override operator fun invoke(data: BottomSheetRequestPermissionData): Unit {
      return showPermissionDialog(data)
    }

    fun showPermissionDialog(data: BottomSheetRequestPermissionData): Unit {
      return receiver.showPermissionDialog(data)
    }
  }

  /**
   * Shows the guest-change toast, which may offer the CHANGE_GUESTS chat.
   */
  internal class ModifyGuestToastHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (ModifyGuestToast) -> Unit {

    override operator fun invoke(toast: ModifyGuestToast): Unit {
      return showModifyGuestToast(toast)
    }

    fun showModifyGuestToast(toast: ModifyGuestToast): Unit {
      return receiver.showModifyGuestToast(toast)
    }
  }

  /**
   * Builds and shows the cancel dialog for each display the overview model emits.
   */
  internal class CancelDialogHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (CheckinOverviewCancelDialogDisplay) -> Unit {

    override operator fun invoke(display: CheckinOverviewCancelDialogDisplay): Unit {
      return showCancelDialog(display)
    }

    fun showCancelDialog(display: CheckinOverviewCancelDialogDisplay): Unit {
      return receiver.showCancelDialog(display)
    }
  }

  // Unlike the other handlers, this one forwards to the IxmeRenViewModel rather than the
  // fragment, so it needs no fragment instance.
  internal class LoadingHandler(
      private val receiver: IxmeRenViewModel,
  ) : (Boolean) -> Unit {

    override operator fun invoke(isLoading: Boolean): Unit {
      return setLoading(isLoading)
    }

    fun setLoading(isLoading: Boolean): Unit {
      return receiver.setLoading(isLoading)
    }
  }

  /**
   * Shows only the translated text of the pair, with the default error emoji and no chat action.
   */
  internal class ErrorToastHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (ErrorToastPair) -> Unit {

    override operator fun invoke(error: ErrorToastPair): Unit {
      return showToast(error)
    }

    fun showToast(error: ErrorToastPair): Unit {
      return receiver.showToast(error)
    }
  }

  // Activity-scoped view model, created through the presentation component.
  class ReturnCheckinRoomSelectionViewModelLazy(
      private val fragment: Fragment,
      private val component: Any,
  ) : () -> ViewModel {

    /**
     * The provider keeps one instance per activity. The factory runs only when none is stored yet,
     * ignores modelClass and always asks the component; a component that is not a
     * PresentationComponent throws ClassCastException.
     */
    override operator fun invoke(): ViewModel {
      return ViewModelProviders.of(fragment.requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return (component as PresentationComponent).returnCheckinRoomSelectionViewModel() as T
        }
      }).get(ReturnCheckinRoomSelectionViewModel::class.java)
    }
  }

  // Activity-scoped view model, created through the presentation component.
  class SharedReservationViewModelLazy(
      private val fragment: Fragment,
      private val component: Any,
  ) : () -> ViewModel {

    /**
     * Same pattern as above: one instance per activity, created on first request by the
     * component's dashboardNavigationViewModel.
     */
    override operator fun invoke(): ViewModel {
      return ViewModelProviders.of(fragment.requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return (component as PresentationComponent).dashboardNavigationViewModel() as T
        }
      }).get(SharedReservationViewModel::class.java)
    }
  }

  // Activity-scoped view model, created through the presentation component.
  class HostActivityViewModelLazy(
      private val fragment: Fragment,
      private val component: Any,
  ) : () -> ViewModel {

    /**
     * Same pattern, giving the activity-scoped view model from deepLinkViewModel.
     */
    override operator fun invoke(): ViewModel {
      return ViewModelProviders.of(fragment.requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return (component as PresentationComponent).deepLinkViewModel() as T
        }
      }).get(HostActivityViewModel::class.java)
    }
  }

  /**
   * Each call fetches the component again and returns the overview view model typed as Any, so the
   * caller has to cast it.
   */
  class ReservationDetailsOverviewViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().reservationDetailsOverviewViewModel()
    }
  }

  /**
   * Returns the check-in flow view model from a freshly fetched component, typed as Any.
   */
  class IxmeRenViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel()
    }
  }

  /**
   * Returns the component's reservationViewModel, typed as Any.
   */
  class CheckinOverviewViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().reservationViewModel()
    }
  }

  /**
   * Returns the component's detailsViewModel, typed as Any.
   */
  class ReservationDetailsViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().detailsViewModel()
    }
  }

  /**
   * Returns the deep-link view model directly, with no activity scoping, unlike
   * HostActivityViewModelLazy.
   */
  class DeepLinkViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().deepLinkViewModel()
    }
  }

  /**
   * Returns the component's dashboardUiViewModel, typed as Any.
   */
  class DashboardUiViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().dashboardUiViewModel()
    }
  }
}
