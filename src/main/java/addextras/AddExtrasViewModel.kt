/*
 * Drives an add-extras screen. It takes reservation data from the check-in flow, builds a list of
 * extras and a payment summary through two mappers, records the user's checkbox toggles, and saves
 * the changed extras through a use case. onCheckinStatesData must run first, because it stores the
 * details, balance and guarantee flag that checkExtra needs to rebuild the full display. The
 * checkedExtras map is the shared state: selectedExtras, both mappers and the save call all read
 * it. The UI observes the LiveData fields, and one-shot events carry loading, saving, toasts,
 * errors and closing.
 */
package addextras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addextras.mapper.AddExtrasMapper
import app.addextras.mapper.AddExtrasPaymentMapper as PaymentMapper
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.SealedHelper
import app.common.extension.onFailureAsync
import app.common.extension.onFinished
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import livedata.SingleLiveEvent
import app.logger.Logger as Logger2
import app.maintenance.MaintenanceMessages
import app.reservation.usecase2.AddValbeMex
import app.obletec.FlowErrorTracking
import app.snackbar.Emoji
import app.toast.ToastProvider
import booking.addextras.AddExtrasDisplay
import booking.addextras.AddExtrasExtraDisplay
import booking.addextras.AddExtrasPaymentDisplay
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import presentation.error.CMErrorMessageMapper
import jallero.ValbeMexTrackerContract

class AddExtrasViewModel(
    private val extrasMapper: AddExtrasMapper,
    private val paymentMapper: PaymentMapper,
    private val editExtrasInReservation: AddValbeMex,
    private val tracker: ValbeMexTrackerContract,
    private val errorMessageMapper: CMErrorMessageMapper,
    private val ixmeRenErrorTracker: FlowErrorTracking,
    private val toastProvider: ToastProvider,
    private val maintenanceToastProvider: MaintenanceMessages
) : ViewModel() {
    /**
     * Only CHECKIN_FLOW is ever assigned in this class, and only when no entry point was set
     * before.
     */
    enum class EntryPoint {
        RESERVATION_DETAILS,
        CHECKIN_FLOW,
        DASHBOARD
    }

    val state: LiveData<DialogType>
        get() = mutableState
    /**
     * This class only ever posts null here, when new check-in data arrives.
     */
    private val mutableState = MutableLiveData<DialogType>()

    val loadingEvent: LiveData<Boolean>
        get() = loading
    /**
     * True while onCheckinStatesData builds the display, and false once the display has been
     * posted.
     */
    private val loading = SingleLiveEvent<Boolean>()

    val savingEvent: LiveData<Boolean>
        get() = saving
    /**
     * True from just before the save request until the onFinished block, and reset early when
     * there is no reservation identifier. It is never set when the hotel is in maintenance.
     */
    private val saving = SingleLiveEvent<Boolean>()

    val toastMessage: LiveData<String>
        get() = toastMessageEvent
    /**
     * Carries the mapped error message when saving fails.
     */
    private val toastMessageEvent = SingleLiveEvent<String>()

    val emptySelection: LiveData<Boolean>
        get() = emptySelectionLiveData
    /**
     * Both names refer to the same object: writes go through emptySelectionMutable, and observers
     * read them through emptySelection.
     */
    private val emptySelectionMutable = MutableLiveData<Boolean>()
    private val emptySelectionLiveData = emptySelectionMutable

    internal val extrasDisplay: LiveData<AddExtrasDisplay>
        get() = extrasDisplayLiveData
    private val extrasDisplayLiveData = MutableLiveData<AddExtrasDisplay>()

    val closeEventLiveData: LiveData<Unit>
        get() = closeEvent
    /**
     * Posted from the onFinished block of a save, but not on the maintenance or missing-identifier
     * returns.
     */
    private val closeEvent = SingleLiveEvent<Unit>()

    val errorEventLiveData: LiveData<Pair<Emoji, String>>
        get() = errorEvent
    /**
     * Carries both the maintenance message and the save success message.
     */
    private val errorEvent = SingleLiveEvent<Pair<Emoji, String>>()

    /**
     * Replaced on each onCheckinStatesData call, along with the reservation details and balance.
     */
    private var checkinStates: CheckinStates? = null
    private var reservationDetails: ReservationDetails? = null
    private var reservationBalance: ReservationDetailedBalance? = null
    private var entryPoint: EntryPoint? = null
    /**
     * Null until the first data load sets it inside the coroutine, and checkExtra skips the full
     * rebuild while it is null.
     */
    private var guaranteeRequired: Boolean? = null

    /**
     * Keyed by extra uuid, holding the last toggle value. Entries are never removed, so toggling
     * an extra back leaves an entry that holds its starting value.
     */
    private val checkedExtras = mutableMapOf<String, Boolean>()

    // Chosen extras the user unchecked plus available extras the user checked
    private fun selectedExtras(): List<SealedHelper> {
        // A chosen extra counts only if its uuid was toggled and its last toggle was off.
        // Untouched extras are absent from the map and never count, and null details give an empty
        // list.
        val uncheckedChosen = reservationDetails?.chosenExtras
            ?.filter { checkedExtras.containsKey(it.uuid) && checkedExtras[it.uuid] == false }
            ?: listOf()

        // Example: chosen A and available B. Checking B gives {B:true}, so B is selected and the
        // button is enabled. Unchecking it gives {B:false}, so nothing is selected.
        val checkedAvailable = reservationDetails?.availableExtras
            ?.filter { checkedExtras.containsKey(it.uuid) && checkedExtras[it.uuid] == true }
            ?: listOf()

        // Each selected extra contributes its edit value, and that list is what the save call
        // sends.
        return (uncheckedChosen + checkedAvailable).map { it.edit }
    }

    private suspend fun fetchExtrasDisplay(
        reservationDetails: ReservationDetails,
        reservationBalance: ReservationDetailedBalance
    ): List<AddExtrasExtraDisplay> {
        // Passes the live checkedExtras map, so the mapped extras reflect every toggle so far.
        return extrasMapper.map(
            reservationDetails,
            reservationBalance,
            checkedExtras
        )
    }

    private suspend fun buildCheckinDisplay(
        reservationDetails: ReservationDetails,
        reservationBalance: ReservationDetailedBalance,
        extrasDisplay: List<AddExtrasExtraDisplay>,
        showGuarantee: Boolean,
    ): AddExtrasPaymentDisplay {
        // Reads the same map, so the payment summary follows the same toggles as the extras list.
        return paymentMapper.map(
            reservationDetails = reservationDetails,
            reservationBalance = reservationBalance,
            extrasDisplay = extrasDisplay,
            modifiedExtras = checkedExtras,
            shouldShowGuarantee = showGuarantee
        )
    }

    fun checkExtra(reservationExtra: ReservationExtra, checked: Boolean) {
        // viewModelScope runs on the main dispatcher with immediate dispatch. When called on the
        // main thread, the map write below happens before the code after launch, so the
        // empty-selection check sees this toggle.
        viewModelScope.launch {
            checkedExtras[reservationExtra.uuid] = checked
            // This is null when no display has been posted yet, and then every branch below posts
            // null.
            var display = extrasDisplayLiveData.value?.copy(
                buttonEnabled = selectedExtras().isNotEmpty()
            )
            // If any loaded piece is missing, only buttonEnabled is refreshed.
            if (reservationDetails == null) {
                extrasDisplayLiveData.postValue(display)
            } else if (reservationBalance == null) {
                extrasDisplayLiveData.postValue(display)
            } else if (guaranteeRequired == null) {
                extrasDisplayLiveData.postValue(display)
            } else {
                // The fields are vars, so they are copied into locals after the null checks.
                val details = reservationDetails!!
                val balance = reservationBalance!!
                val showGuarantee = guaranteeRequired!!

                Logger2.i("addextra start tracking")
                // Extras are mapped before payment because the payment mapper takes this list as
                // input.
                val extrasMapperDisplay = fetchExtrasDisplay(
                    reservationDetails = details,
                    reservationBalance = balance
                )

                Logger2.i("addextra mapper half")

                val paymentDisplay =
                    buildCheckinDisplay(
                        reservationDetails = details,
                        reservationBalance = balance,
                        extrasDisplay = extrasMapperDisplay,
                        showGuarantee = showGuarantee
                    )

                Logger2.i("addextra send display")
                // Keeps the buttonEnabled value computed above and replaces only extras and
                // payment.
                display = display?.copy(
                    extras = extrasMapperDisplay,
                    payment = paymentDisplay
                )
                extrasDisplayLiveData.postValue(
                    display
                )
            }
        }
        // Tracking runs outside the coroutine, and gets a null identifier if no reservation has
        // been loaded.
        if (checked) {
            tracker.trackAddToCart(reservationExtra, reservationDetails?.reservation?.identifier)
        } else {
            tracker.trackRemoveFromCart(reservationExtra, reservationDetails?.reservation?.identifier)
        }
        // This reports whether selectedExtras() is empty, so toggling back to the starting state
        // reports an empty selection again.
        emptySelectionMutable.postValue(selectedExtras().isEmpty())
    }

    fun onCheckinStatesData(data: CheckinStatesData) {
        // The first caller wins, and a later call never replaces an entry point that is already
        // set.
        if (entryPoint == null) {
            entryPoint = EntryPoint.CHECKIN_FLOW
        }
        tracker.showAddExtras(data.reservationDetails.reservation.guestRelation)
        mutableState.postValue(null)
        loading.postValue(true)
        // Details and balance are stored before launching. guaranteeRequired is set only inside
        // the coroutine, so until then checkExtra on a first load takes the button-only path.
        checkinStates = data.checkinStates
        reservationBalance = data.reservationBalance
        reservationDetails = data.reservationDetails
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // An unguaranteed reservation gives true, so the guarantee is shown.
                guaranteeRequired = !data.reservationDetails.isGuaranteed()
                val extras =
                    fetchExtrasDisplay(
                        reservationDetails = data.reservationDetails,
                        reservationBalance = data.reservationBalance
                    )
                // Shadows the field with its just-set value, so the payment mapper receives a
                // non-null Boolean.
                guaranteeRequired?.let { guaranteeRequired ->
                    val payment = buildCheckinDisplay(
                        data.reservationDetails,
                        data.reservationBalance,
                        extras,
                        guaranteeRequired
                    )
                    // Replaces any earlier display. checkedExtras is not cleared here, so toggles
                    // from before this load still count toward buttonEnabled.
                    extrasDisplayLiveData.postValue(
                        AddExtrasDisplay(
                            extras = extras,
                            payment = payment,
                            buttonEnabled = selectedExtras().isNotEmpty()
                        )
                    )
                }
                loading.postValue(false)
                tracker.setBrandInfo(data.reservationDetails.reservation.hotel)
            }
        }
    }

    fun onSaveClicked() {
        viewModelScope.launch {
            // Null details or hotel data count as not in maintenance.
            val maintenance: Boolean =
                reservationDetails?.hotelDetails?.hotel?.inMaintenance == true
            if (maintenance) {
                errorEvent.postValue(
                    Emoji.ERROR to maintenanceToastProvider.getInMaintenanceMessage()
                )
                return@launch
            }
            saving.postValue(true)
            // The purchase is tracked before the identifier check, so it is tracked with a null
            // identifier when no reservation is loaded.
            tracker.trackPurchase(reservationDetails?.reservation?.identifier)
            // Without an identifier the saving flag is reset and nothing is sent. No close event
            // follows.
            val id = reservationDetails?.reservation?.identifier ?: run {
                saving.postValue(false)
                return@launch
            }
            // Sends only the extras whose toggle differs from the reservation's current state, as
            // computed by selectedExtras.
            val result = editExtrasInReservation.addExtras(id, selectedExtras())
            result.onSuccessAsync {
                if (checkinStates != null) {
                    PaymentSuccessDestination.CHECKIN_FLOW
                } else {
                    PaymentSuccessDestination.CHECKIN_FLOW
                }
                errorEvent.postValue(toastProvider.getSuccessMessage())
            }.onFailureAsync {
                // A failure is reported to the error tracker, shown as a mapped toast message and
                // logged.
                ixmeRenErrorTracker.reportGeneralError(it)
                toastMessageEvent.postValue(errorMessageMapper.map(it))
                Logger2.e(it)
            }.onFinished {
                // Clearing the saving flag and requesting close happen in onFinished, not in
                // either outcome block.
                saving.postValue(false)
                closeEvent.postValue(Unit)
            }
        }
    }
}
