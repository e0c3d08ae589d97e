/*
 * Drives a passport details screen for Italian check-in. onPassport seeds the passport once and
 * maps it to a display state, and picker results then replace single fields through copies of the
 * passport, with each change mapped again. The mapper receives handleAction, so taps in the
 * display come back here. A tap either requests a picker through selectionLiveData or, on Continue
 * with a complete passport, posts the passport and submits tax data. initialize must run before
 * Continue for that submission to happen, because it supplies the reservation details and the
 * guest role.
 */
package app.privavan.italy2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.CheckinStatesData
import app.checkin4.ItalyTaxIdData
import app.checkin4.ReservationDetails
import livedata.SingleLiveEvent
import app.seltazo.GuestType
import app.privavan.italy.PrivaVanItalyInfoDisplayMapper
import app.privavan.italy.PrivaVanItalyInfoPassportValidator
import app.privavan.italy.info.ItalyInfoState
import app.privavan.italy.info.PrivaVanItalyInfoAction as PrivaVanItalyInfoClickEvent
import app.reservation.usecase2.SubmitReservation
import app.tresult.getOrNull
import app.tresult.onFailure
import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.ralretia.app.domain.reservation.model.keep.getCurrentPassportStepRole
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.ValbeNexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PrivaVanItalyInfoViewModel(
    private val privaVanItalyInfoDisplayMapper: PrivaVanItalyInfoDisplayMapper,
    private val validator: PrivaVanItalyInfoPassportValidator,
    private val setItalyTaxId: SubmitReservation
) : ViewModel() {

    // Internal states
    private var passport: Passport? = null
    /**
     * Both fields are set by initialize; while either is null, or the role is not PRIMARY,
     * submitForTaxId does nothing.
     */
    private var reservationDetails: ReservationDetails? = null
    private var passportStepRole: GuestType? = null

    // Outputs
    private val uiStateFlow = MutableStateFlow<ItalyInfoState?>(null)
    /**
     * Holds null until the first passport has been mapped.
     */
    val uiState: StateFlow<ItalyInfoState?> = uiStateFlow

    private val passportLiveDataMutable = SingleLiveEvent<Passport?>()
    /**
     * Posted only from Continue, and only with a passport that passed validation.
     */
    val passportLiveData: LiveData<Passport?> = passportLiveDataMutable

    private val selectionLiveDataMutable = SingleLiveEvent<ValbeNexType>()
    /**
     * Posts the kind of selection requested; onSelectionResult later handles a result of that same
     * kind.
     */
    val selectionLiveData: LiveData<ValbeNexType> = selectionLiveDataMutable

    fun initialize(data: CheckinStatesData) {
        this.reservationDetails = data.reservationDetails
        this.passportStepRole = data.checkinStates.getCurrentPassportStepRole()
    }

    // Item selection
    fun onSelectionResult(result: ValbeNexResult) {
        // Each branch turns the result's payload into an ItalySelectableField and hands it to one
        // setter; a missing payload or an unlisted type is ignored. Municipality results also
        // carry the province code as an extra value, while the province-of-residence branch reads
        // only the province name and code from that same municipality payload.
        when (result.type) {
            ValbeNexType.GENDER ->
                result.gender?.let { setGender(ItalySelectableField(it.name, it.code, it.code)) }

            ValbeNexType.ITALY_MUNICIPALITY_DOCUMENT ->
                result.municipality?.let {
                    setMunicipalityDocument(ItalySelectableField(it.municipalityName, it.municipalityCode, it.municipalityCode, it.provinceCode))
                }

            ValbeNexType.ITALY_MUNICIPALITY_BIRTH ->
                result.municipality?.let {
                    setMunicipalityBirth(ItalySelectableField(it.municipalityName, it.municipalityCode, it.municipalityCode, it.provinceCode))
                }

            ValbeNexType.ITALY_PROVINCE_RESIDENCE ->
                result.municipality?.let {
                    setProvinceResidence(ItalySelectableField(it.provinceName, it.provinceCode, it.provinceCode))
                }

            // Country fields keep the Italian localization id and the ISO 3166-1 alpha-2 code side
            // by side.
            ValbeNexType.COUNTRY_RESIDENCE ->
                result.country?.let {
                    setCountryResidence(
                        ItalySelectableField(it.name, it.localizationItalyCountryId, it.iso31661Alpha2)
                    )
                }

            ValbeNexType.COUNTRY_BIRTH ->
                result.country?.let {
                    setCountryBirth(ItalySelectableField(it.name, it.localizationItalyCountryId, it.iso31661Alpha2))
                }
            else -> {}
        }
    }

    fun onPassport(passport: Passport) {
        // Only the first passport is taken. Later calls are ignored even when they carry a
        // different passport, so edits made through the setters are not overwritten.
        if (this.passport == null) {
            this.passport = passport
            // Mapping runs on the IO dispatcher; tryEmit on a MutableStateFlow never fails, so the
            // emit needs no suspension.
            viewModelScope.launch(Dispatchers.IO) {
                uiStateFlow.tryEmit(privaVanItalyInfoDisplayMapper.map(passport, ::handleAction))
            }
        }
    }

    // Info data update

    private fun setCountryBirth(countryOfBirth: ItalySelectableField) {
        // Every setter is a no-op until onPassport has stored a passport, and each one replaces
        // the passport with a copy rather than changing it in place.
        val passport = passport ?: return
        this.passport = passport.copy(countryOfBirth = countryOfBirth)
        updateDisplay()
    }

    private fun setMunicipalityBirth(municipalityOfBirth: ItalySelectableField) {
        val passport = passport ?: return
        this.passport = passport.copy(municipalityOfBirth = municipalityOfBirth)
        updateDisplay()
    }

    private fun setProvinceResidence(provinceOfResidence: ItalySelectableField) {
        val passport = passport ?: return
        this.passport = passport.copy(provinceOfResidence = provinceOfResidence)
        updateDisplay()
    }

    private fun setGender(gender: ItalySelectableField) {
        val passport = passport ?: return
        // Only the code is kept; the gender's display name is dropped.
        this.passport = passport.copy(gender = gender.code)
        updateDisplay()
    }

    private fun setCountryResidence(countryOfResidence: ItalySelectableField) {
        val passport = passport ?: return
        this.passport = passport.copy(countryOfResidence = countryOfResidence)
        updateDisplay()
    }

    private fun setMunicipalityDocument(municipalityOfDocument: ItalySelectableField) {
        val passport = passport ?: return
        this.passport = passport.copy(documentIssuerMunicipality = municipalityOfDocument)
        updateDisplay()
    }


    // Display update

    private fun updateDisplay() {
        // Maps the whole passport again after each change, on the main dispatcher that
        // viewModelScope uses by default.
        val passport = passport ?: return
        viewModelScope.launch {
            uiStateFlow.tryEmit(privaVanItalyInfoDisplayMapper.map(passport, ::handleAction))
        }
    }

    // Event handling

    private fun handleAction(action: PrivaVanItalyInfoClickEvent) {
        when (action) {
            PrivaVanItalyInfoClickEvent.ContinueAction -> {
                val passport = this.passport
                // An empty collection from filterIncomplete means every required field is filled;
                // otherwise the tap has no effect.
                if (passport != null && validator.filterIncomplete(passport).isEmpty()) {
                    // The passport is posted before the submission starts, so the observer
                    // receives it whether or not the tax data later succeeds.
                    passportLiveDataMutable.postValue(passport)
                    submitForTaxId()
                }
            }
            PrivaVanItalyInfoClickEvent.CountryOfBirthAction ->
                selectionLiveDataMutable.postValue(ValbeNexType.COUNTRY_BIRTH)

            PrivaVanItalyInfoClickEvent.CountryOfResidenceAction ->
                selectionLiveDataMutable.postValue(ValbeNexType.COUNTRY_RESIDENCE)

            PrivaVanItalyInfoClickEvent.DocumentIssuerAction ->
                selectionLiveDataMutable.postValue(ValbeNexType.ITALY_MUNICIPALITY_DOCUMENT)

            PrivaVanItalyInfoClickEvent.MunicipalityOfBirthAction ->
                selectionLiveDataMutable.postValue(ValbeNexType.ITALY_MUNICIPALITY_BIRTH)

            PrivaVanItalyInfoClickEvent.ProvinceOfResidenceAction ->
                selectionLiveDataMutable.postValue(ValbeNexType.ITALY_PROVINCE_RESIDENCE)

            PrivaVanItalyInfoClickEvent.GenderAction ->
                selectionLiveDataMutable.postValue(ValbeNexType.GENDER)
        }
    }

    private fun submitForTaxId() {
        // Only the primary guest triggers the tax submission.
        if (passportStepRole == GuestType.PRIMARY) {
            val reservationDetails = reservationDetails ?: return
            val passport = passport ?: return
            // GlobalScope keeps the submission running after the ViewModel is cleared, which would
            // cancel work started in viewModelScope.
            GlobalScope.launch {
                // Combines gender and birth data from the passport with the primary guest's
                // contact details from the reservation.
                val data = ItalyTaxIdData(
                    reservationCode = reservationDetails.reservation.identifier.ID,
                    gender = passport.gender,
                    dateOfBirth = passport.dateOfBirth,
                    placeOfBirth = passport.placeOfBirth,
                    firstName = reservationDetails.primaryGuest.firstName,
                    lastName = reservationDetails.primaryGuest.lastName,
                    email = reservationDetails.primaryGuest.email,
                    phone = reservationDetails.primaryGuest.phone,
                    address = reservationDetails.primaryGuest.address,
                )
                // A failure is only logged, and the result is discarded either way.
                setItalyTaxId.submit(data).onFailure(TaxIdFailureLogger::invoke).getOrNull()
            }
        }
    }
}
