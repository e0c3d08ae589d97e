package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.checkin.step.IxmeRenViewModel
import app.permission.sheet.BottomSheetRequestPermissionData
import app.errors.translation.ErrorToastPair
import checkin.cancelDialog.CheckinOverviewCancelDialogDisplay
import reservation.display.ModifyGuestToast
import com.ralretia.app.presentation.ui.reservation.details_overview.model.ReservationDetailsOverviewToastDisplay
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import host.HostActivityViewModel
import app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel
import shared.SharedReservationViewModel

internal class ReservationDetailsOverviewFragment
{

  // Turns a fragment method into a function value that can be handed out as a callback. It keeps
  // the fragment reachable for as long as the callback is held.
  internal class CancelDetailsNavigator(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (Double) -> Unit {

    override operator fun invoke(p0: Double): Unit {
      return navigateToCancelDetails2(p0)
    }

    fun navigateToCancelDetails2(p0: Double): Unit {
      return receiver.navigateToCancelDetails(p0)
    }
  }

  internal class CheckinCheckToastHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (ReservationDetailsOverviewToastDisplay) -> Unit {

    override operator fun invoke(p0: ReservationDetailsOverviewToastDisplay): Unit {
      return showCheckinCheckToast2(p0)
    }

    fun showCheckinCheckToast2(p0: ReservationDetailsOverviewToastDisplay): Unit {
      return receiver.showCheckinCheckToast(p0)
    }
  }

  internal class PermissionDialogHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (BottomSheetRequestPermissionData) -> Unit {

    override operator fun invoke(p0: BottomSheetRequestPermissionData): Unit {
      return showPermissionDialog2(p0)
    }

    fun showPermissionDialog2(p0: BottomSheetRequestPermissionData): Unit {
      return receiver.showPermissionDialog(p0)
    }
  }

  internal class ModifyGuestToastHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (ModifyGuestToast) -> Unit {

    override operator fun invoke(p0: ModifyGuestToast): Unit {
      return showModifyGuestToast2(p0)
    }

    fun showModifyGuestToast2(p0: ModifyGuestToast): Unit {
      return receiver.showModifyGuestToast(p0)
    }
  }

  internal class CancelDialogHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (CheckinOverviewCancelDialogDisplay) -> Unit {

    override operator fun invoke(p0: CheckinOverviewCancelDialogDisplay): Unit {
      return showCancelDialog2(p0)
    }

    fun showCancelDialog2(p0: CheckinOverviewCancelDialogDisplay): Unit {
      return receiver.showCancelDialog(p0)
    }
  }

  // Unlike the other handlers, this one forwards to the IxmeRenViewModel rather than the
  // fragment, so it needs no fragment instance.
  internal class LoadingHandler(
      private val receiver: IxmeRenViewModel,
  ) : (Boolean) -> Unit {

    override operator fun invoke(p1: Boolean): Unit {
      return setLoading9(p1)
    }

    fun setLoading9(p1: Boolean): Unit {
      return receiver.setLoading(p1)
    }
  }

  internal class ErrorToastHandler(
      private val receiver: ReservationDetailsOverviewFragment,
  ) : (ErrorToastPair) -> Unit {

    override operator fun invoke(p0: ErrorToastPair): Unit {
      return showToast3(p0)
    }

    fun showToast3(p0: ErrorToastPair): Unit {
      return receiver.showToast(p0)
    }
  }

  // Activity-scoped view model, created through the presentation component.
  class ReturnCheckinRoomSelectionViewModelLazy(
      private val fragment: Fragment,
      private val component: Any,
  ) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
      // requireActivity() throws IllegalStateException when the fragment is not attached, so this
      // may only run while the fragment has an activity. Because the owner is the activity, every
      // fragment in it gets the same instance.
      return ViewModelProviders.of(fragment.requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // The factory runs only when the activity's store holds no instance yet, and it ignores
          // modelClass. It must stay paired with the class passed to get(). The unchecked cast
          // cannot fail here, so a mismatch shows up as ClassCastException where the result is
          // used. A component that is not a PresentationComponent throws ClassCastException at
          // this cast.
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

    override operator fun invoke(): ViewModel {
      // Same attachment and activity-scope rules as the room selection lazy above.
      return ViewModelProviders.of(fragment.requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return (component as PresentationComponent).sharedReservationViewModel() as T
        }
      }).get(SharedReservationViewModel::class.java)
    }
  }

  // Activity-scoped view model, created through the presentation component.
  class HostActivityViewModelLazy(
      private val fragment: Fragment,
      private val component: Any,
  ) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
      // Same attachment and activity-scope rules as the room selection lazy above.
      return ViewModelProviders.of(fragment.requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return (component as PresentationComponent).hostActivityViewModel() as T
        }
      }).get(HostActivityViewModel::class.java)
    }
  }

  // Looks up the component on every invoke and caches nothing itself. Any reuse of the returned
  // object depends on the component or the caller.
  class ReservationDetailsOverviewViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().reservationDetailsOverviewViewModel()
    }
  }

  class IxmeRenViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel()
    }
  }

  class CheckinOverviewViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().checkinOverviewViewModel()
    }
  }

  class ReservationDetailsViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().reservationDetailsViewModel()
    }
  }

  class DeepLinkViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().deepLinkViewModel()
    }
  }

  class DashboardUiViewModelSupplier : () -> Any {

    override operator fun invoke(): Any {
      return PresentationComponentProvider.getPresentationComponent().dashboardUiViewModel()
    }
  }
}
