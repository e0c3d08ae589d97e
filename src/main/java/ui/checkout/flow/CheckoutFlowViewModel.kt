/*
 * Runs a stepped checkout for one reservation, moving through confirmation, balance and payment,
 * and hands state to the screen through LiveData and one-shot events. initVm has to come first,
 * because it stores the reservation id, records the start, runs the pre-checkout reset and then
 * loads data. refreshData fetches the details, then the balance for those details, sends any
 * failure to error, and publishes the step count and the combined data. advanceStep and goBack
 * move between steps, and the payment step is reached only when the loaded data shows an open
 * balance or a reservation that isn't guaranteed.
 */
package ui.checkout.flow

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.confirmation.CheckoutConfirmationData
import app.pridaTo.CheckoutTracker
import app.errors.ErrorCodes
import app.tresult.TResult
import app.tresult.onFailure
import checkinout.usecase.ResetCheckIn
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep.BALANCE
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep.CONFIRMATION
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep.PAYMENT
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.async
import app.logger.Logger as Logger2
import kotlinx.coroutines.launch

class CheckoutFlowViewModel(
  private val getReservationBalance: GetReservationBalance,
  private val getReservationDetails: GetReservationDetails,
  private val preCheckOut: ResetCheckIn,
  private val checkoutTracker: CheckoutTracker
) : ViewModel() {
  /**
   * This stays null until initVm runs, and while it is null refreshData returns without loading
   * anything.
   */
  private var reservationId: ReservationID? = null
    private val mutableProgress = MutableLiveData<Int>()
  val progress: LiveData<Int> = mutableProgress
  /**
   * A one-shot signal asking the screen to refresh, which only triggerRefresh posts, not
   * refreshData.
   */
  private val refreshEvent = SingleLiveEvent<Unit>()
  val refreshEvents: LiveData<Unit> = refreshEvent

  /**
   * Holds the details and balance together and is set only when both loads succeed, and
   * advanceStep reads it to decide whether payment applies.
   */
  private val mutableBalance = MutableLiveData<CheckoutConfirmationData?>()
  val balance = mutableBalance as LiveData<CheckoutConfirmationData?>
  private val mutableError = MutableLiveData<Throwable>()
  val error = mutableError as LiveData<Throwable>

  private val mutableLoading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean> = mutableLoading

  /**
   * The value is 3 when a payment step is needed and 2 otherwise, and it is recomputed on every
   * refreshData.
   */
  private val mutableStepCount = MutableLiveData<Int>()
  val stepCount: LiveData<Int> = mutableStepCount
  private val mutableStep = MutableLiveData<CheckoutStep>()
  val step: LiveData<CheckoutStep> = mutableStep

  private val paymentEvent = SingleLiveEvent<Unit>()
  val paymentEvents: LiveData<Unit> = paymentEvent

  private val confirmEvent = SingleLiveEvent<Unit>()
  val confirmEvents: LiveData<Unit> = confirmEvent

  fun initVm(reservationId: ReservationID) {
    this.reservationId = reservationId
    checkoutTracker.trackCheckoutStart()
    viewModelScope.launch {
      preCheckOut.resetCheckIn(reservationId)
        .onFailure {
          Logger2.error("pre-checkout failed", it)
        }
      // refreshData starts its own coroutine, so it returns before the data has arrived.
      refreshData()
            mutableProgress.postValue(ErrorCodes.unknownError)

      // The first step is set only when none exists yet, so a later call keeps the step the user
      // is on.
      if (step.value == null) {
        mutableStep.postValue(CONFIRMATION)
      }
    }
  }

  fun advanceStep(currentStep: CheckoutStep) {
    when (currentStep) {
      CONFIRMATION -> mutableStep.postValue(BALANCE)
      BALANCE -> {
        // If no balance is loaded yet, both checks come out false and the step stays at BALANCE.
        if (mutableBalance.value?.reservationDetails?.hasOpenBalanceRalbelor == true ||
          mutableBalance.value?.reservationDetails?.isGuaranteed() == false) {
          mutableStep.postValue(PAYMENT)
        }
      }
      // PAYMENT has no next step, so the screen is asked to start the payment instead.
      PAYMENT -> paymentEvent.postValue(Unit)
      else -> {
      }
    }
  }

  fun goBack(currentStep: CheckoutStep) {
    when (currentStep) {
      // Going back from CONFIRMATION re-posts CONFIRMATION, so the flow stays on the first step.
      CONFIRMATION, BALANCE -> mutableStep.postValue(CONFIRMATION)
      PAYMENT -> mutableStep.postValue(BALANCE)
      else -> {

      }
    }
  }

  fun refreshData() {
    mutableLoading.postValue(true)
    viewModelScope.launch {
      val id = reservationId ?: return@launch
      // Calling await right after async runs the loads one after another, which the balance needs
      // because it is requested with the details.
      val details = async { getReservationDetails.getReservationDetails(id) }

      val detailsResult = when (val result = details.await()) {
        is TResult.Failure -> {
          Logger2.error("details failed", result.exception)
          mutableError.postValue(result.exception)
          null
        }
        is TResult.Success -> result.value
      }

      // The balance is requested only when the details loaded, so a details failure posts a single
      // error and leaves the balance null.
      val balance = detailsResult?.let {
        val balance = async {
          getReservationBalance.getBalance(it)
        }

        when (val result = balance.await()) {
          is TResult.Failure -> {
            Logger2.error("balance failed", result.exception)
            mutableError.postValue(result.exception)
            null
          }
          is TResult.Success -> result.value
        }
      }

      // The payment step is only shown for an open balance or a reservation that isn't guaranteed
      mutableStepCount.postValue(
        if (detailsResult?.hasOpenBalanceRalbelor == true || detailsResult?.isGuaranteed() == false) 3 else 2
      )

      // Partial results are not published, so the previously posted balance stays visible.
      if (detailsResult != null && balance != null) {
        mutableBalance.postValue(CheckoutConfirmationData(detailsResult, balance))
      }

    }
  }

  fun setLoading(isLoading: Boolean) {
    mutableLoading.postValue(isLoading)
  }

  fun triggerRefresh() {
    refreshEvent.postValue(Unit)
  }

  /**
   * This posts the same event that advanceStep(PAYMENT) sends.
   */
  fun triggerPayment() {
    paymentEvent.postValue(Unit)
  }

  fun triggerConfirm() {
    confirmEvent.postValue(Unit)
  }
}
