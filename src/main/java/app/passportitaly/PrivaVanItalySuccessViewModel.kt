/*
 * setPassportData builds the screen's display in viewModelScope, publishes it through the display
 * StateFlow and surrounds the work with loading events. The display's onAction callback later
 * turns the pressed button id into one of two one-shot events. The screen observes display and the
 * three LiveData getters. setPassportData must run before any button can act, because the callback
 * is only created there.
 */
package app.passportitaly

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.CheckinStatesData
import app.translate.Translate
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import model.PassportScanningDisplay

/**
 * The screen shown once the Italian registration data of a passport has been sent: Continue
 * completes the passport step, the other button goes back to the reservation overview.
 */
class PrivaVanItalySuccessViewModel(
    private val translate: Translate,
) : ViewModel() {

    private val mutableDisplay = MutableStateFlow<PassportScanningDisplay?>(null)
    val display: StateFlow<PassportScanningDisplay?> = mutableDisplay

    private val loadingEvents = SingleLiveEvent<Boolean>()
    private val stepCompletedEvents = SingleLiveEvent<IxmeRenStep>()
    private val navigateBackEvents = SingleLiveEvent<Unit>()

    fun getLoadingEvents(): LiveData<Boolean> = loadingEvents
    fun getStepCompletedEvents(): LiveData<IxmeRenStep> = stepCompletedEvents
    fun getNavigateBackEvents(): LiveData<Unit> = navigateBackEvents

    fun setPassportData(passport: Passport, data: CheckinStatesData?, passportStep: IxmeRenStep) {
        viewModelScope.launch {
            loadingEvents.value = true
            // The passport's first name wins; with none, the reservation's primary guest name is
            // used, and with neither, {name} becomes an empty string.
            val name = passport.firstName ?: data?.reservationDetails?.primaryGuest?.firstName
            mutableDisplay.value = PassportScanningDisplay(
                title = translate.translate("passport_scanning.italy_success.title"),
                subtitle = translate.translate("passport_scanning.italy_success.subtitle", "{name}" to name.orEmpty()),
                description = translate.translate("passport_scanning.italy_success.description"),
                primaryButtonText = translate.translate("passport_scanning.italy_success.button_continue"),
                primaryId = CONTINUE,
                secondaryButtonText = translate.translate("passport_scanning.italy_success.button_overview"),
                secondaryId = OVERVIEW,
                onAction = { id -> onAction(id, passportStep) },
            )
            // Set back to false only after every suspending translate call has returned, so the
            // loading state spans all of them.
            loadingEvents.value = false
        }
    }

    private fun onAction(id: String, passportStep: IxmeRenStep) {
        // Any id other than CONTINUE, not only OVERVIEW, leads back.
        if (id == CONTINUE) stepCompletedEvents.value = passportStep else navigateBackEvents.value = Unit
    }

    private companion object {
        const val CONTINUE = "continue"
        const val OVERVIEW = "overview"
    }
}
