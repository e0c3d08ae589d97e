/*
 * Loads one inbox message for display and exposes the result, a loading flag and an error dialog
 * as LiveData, and resolves some navigation targets. openMessage stores the id and starts a load;
 * setReservation stores the reservation and loads again only while no details have arrived. A
 * successful load posts the mapped display, records a view and passes the message id to the delete
 * use case; a failure posts a mapped dialog type.
 */
package inbox.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.ReservationDetails
import app.common.extension.onSuccessAsync
import app.convenience.model.ReservationNavigationAction
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.housekeeping5.ShouldShowHousekeepingLanding
import app.inbox.usecase.DeleteInboxMessage
import app.inbox.usecase.GetInboxMessage
import app.inbox2.InboxMessageDisplayMapper
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.onSuccess
import inbox.InboxMessageDisplay
import inbox.analytics.InboxAnalytics
import kotlinx.coroutines.launch
import navigation.DestinationRouter
import app.logger.Logger
import androidx.navigation.NavDirections

class InboxMessageDetailsViewModel(
    private val getInboxMessage: GetInboxMessage,
    private val markInboxMessageRead: DeleteInboxMessage,
    private val errorMapper: ErrorMapper,
    private val displayMapper: InboxMessageDisplayMapper,
    private val navigator: DestinationRouter,
    private val shouldShowHousekeepingLanding: ShouldShowHousekeepingLanding,
    private val inboxTracker: InboxAnalytics,
) : ViewModel() {
    private val mutableDetails = MutableLiveData<InboxMessageDisplay>()
    val details: LiveData<InboxMessageDisplay> = mutableDetails
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableError = MutableLiveData<DialogType>()
    val error: LiveData<DialogType> = mutableError

    /**
     * Set by openMessage; loadMessage reads it, so openMessage must come before setReservation
     * triggers a load.
     */
    private lateinit var messageId: String
    private var reservation: ReservationDetails? = null

    private fun loadMessage() {
        viewModelScope.launch {
            // Clears any earlier error before the retry so a previous failure's dialog is reset.
            mutableError.postValue(null)
            mutableLoading.postValue(true)
            getInboxMessage(
                id = messageId,
                reservation = reservation?.reservation,
            ).onSuccessAsync { message ->
                mutableDetails.postValue(displayMapper.map(message))
                inboxTracker.trackInboxMessageViewed(message.trackingKey)
                // Passes the message id to the DeleteInboxMessage use case held as
                // markInboxMessageRead.
                markInboxMessageRead.invoke(message.id)
            }.onFailure {
                mutableError.postValue(errorMapper.toErrorType(error = it))
                Logger.d(it)
            }
            // Runs after either outcome, so the loading flag drops whether the message loaded or
            // failed.
            mutableLoading.postValue(false)
        }
    }

    fun openMessage(messageId: String) {
        this.messageId = messageId
        loadMessage()
    }

    fun setReservation(reservation: ReservationDetails?) {
        this.reservation = reservation
        // Posted values reach value only on the main thread, so this stays null until a load's
        // result lands.
        if (mutableDetails.value == null) {
            loadMessage()
        }
    }

    fun navigateDirect(destination: ReservationNavigationAction): TResult<NavDirections?>? {
        // Stays true unless the housekeeping check has already reported otherwise
        var shouldShowHousekeeping = true
        viewModelScope.launch {
            shouldShowHousekeepingLanding(details = reservation)
                .onSuccess { shouldShowHousekeeping = it }
        }
        // Only web views, hotel navigation and the Settings2 action are resolved through the
        // router; every other destination yields null.
        return if (destination is ReservationNavigationAction.InternalWebView
            || destination is ReservationNavigationAction.ExternalWebView
            || destination is ReservationNavigationAction.NavigateToHotel
            || destination == ReservationNavigationAction.Settings2
        ) {
            navigator.resolveDestination(
                destination = destination,
                reservation = reservation?.reservation,
                shouldShowHousekeepingLanding = shouldShowHousekeeping,
            )
        } else {
            null
        }
    }
}
