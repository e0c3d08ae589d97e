/*
 * Loads the selectable options for one selection type and exposes them as UI state.
 * Municipalities, provinces, countries or genders are turned by the display mapper into a data
 * state, which is published on a StateFlow and also kept as the unfiltered list. Mapped items call
 * back into handleAction. A click posts a one-shot result carrying the typed model, and a search
 * re-emits a filtered copy of the kept list. Load failures emit an error state whose close
 * callback posts a unit event. loadOptions must be called before anything other than the loading
 * state appears.
 */
package ui.valbenex

import livedata.SingleLiveEvent
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.masterdata.usecase.GetCountries
import app.municipality.MunicipalityFetcher
import app.municipality.model.Municipality
import app.selection.mapper.ValbeNexDisplayMapper
import app.gender.model.Gender
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.ValbeNexAction as ValbeNexEvent
import generic.selection.ValbeNexResult
import generic.selection.ValbeNexState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The municipality fetcher backs both the municipality and the province lists.
 */
class ValbeNexViewModel(
    private val valbeNexDisplayMapper: ValbeNexDisplayMapper,
    private val getItalianMunicipalities: MunicipalityFetcher,
    private val getListOfCountries: GetCountries
) : ViewModel() {

    private var selectedType: ValbeNexType? = null
    /**
     * This is the last successfully loaded, unfiltered data state. It stays null until a load
     * succeeds, so a search before then does nothing. An error state does not clear it.
     */
    private var currentState: ValbeNexState.Data? = null

    /**
     * The flow starts in the mapper's loading state and keeps it until one of the load functions
     * emits.
     */
    private val mutableState = MutableStateFlow<ValbeNexState>(valbeNexDisplayMapper.loadingState())
    val state: StateFlow<ValbeNexState> = mutableState

    /**
     * One-shot results for the screen. postValue hands the value to the main thread.
     */
    private val mutableEvents = SingleLiveEvent<ValbeNexResult>()
    val events: LiveData<ValbeNexResult> = mutableEvents

    /**
     * Fired only when the user closes an error state.
     */
    private val mutableUnitEvents = SingleLiveEvent<Unit>()
    val unitEvents: LiveData<Unit> = mutableUnitEvents

    /**
     * This is passed as onAction to every mapper call, so items built by the mapper route clicks
     * and searches back here.
     */
    private fun handleAction(action: ValbeNexEvent) {
        when (action) {
            is ValbeNexEvent.ItemClick -> {
                // The model is cast with as?. If it is not of the expected type, the result is
                // still posted, with that field null.
                when (action.item.type) {
                    ValbeNexType.ITALY_MUNICIPALITY_DOCUMENT,
                    ValbeNexType.ITALY_MUNICIPALITY_INVOICE,
                    ValbeNexType.ITALY_MUNICIPALITY_BIRTH,
                    ValbeNexType.ITALY_PROVINCE_RESIDENCE -> mutableEvents.postValue(
                        ValbeNexResult(
                            type = action.item.type,
                            municipality = action.item.model as? Municipality
                        )
                    )
                    ValbeNexType.GENERIC_COUNTRY,
                    ValbeNexType.PHONE_COUNTRY,
                    ValbeNexType.COUNTRY_BIRTH,
                    ValbeNexType.COUNTRY_RESIDENCE -> mutableEvents.postValue(
                        ValbeNexResult(
                            type = action.item.type,
                            country = action.item.model as? Country
                        )
                    )
                    ValbeNexType.GENDER -> mutableEvents.postValue(
                        ValbeNexResult(
                            type = action.item.type,
                            gender = action.item.model as? Gender
                        )
                    )
                }
            }
            is ValbeNexEvent.ItemSearch -> {
                // Always filters the last loaded items, so clearing the search restores the full list
                currentState?.let { state ->
                    val filteredItems = state.dataItems.filter { item ->
                        item.displayText.contains(
                            action.filterText,
                            ignoreCase = true
                        )
                    }
                    // Emits a copy of the kept state with only the matches. currentState itself is
                    // never replaced by the filtered list. For example, with items Roma, Romania
                    // and Milano, filtering "rom" keeps Roma and Romania. An empty filter matches
                    // every item, because contains("") is true.
                    currentState?.let {
                        mutableState.tryEmit(
                            it.copy(
                                dataItems = filteredItems
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the country mapping receives the Context.
     */
    private fun loadCountries(type: ValbeNexType, context: Context) {
        viewModelScope.launch {
            getListOfCountries.invoke()
                .onSuccessAsync { countries ->
                    val newState = valbeNexDisplayMapper.mapCountries(
                        type = type,
                        items = countries,
                        onAction = ::handleAction,
                        context = context
                    )

                    // The list is stored before it is emitted, so a search that follows filters
                    // this list.
                    currentState = newState

                    mutableState.tryEmit(newState)
                }
                .onFailureAsync {
                    // The error state replaces the displayed state, but currentState keeps any
                    // earlier successful list.
                    mutableState.tryEmit(
                        valbeNexDisplayMapper.mapError(
                            onClose = {
                                mutableUnitEvents.postValue(Unit)
                            }
                        )
                    )
                }
        }
    }

    /**
     * Genders come straight from the enum values, so there is no failure branch and no fetch.
     */
    private fun loadGenders(type: ValbeNexType) {
        viewModelScope.launch {
            val newState = valbeNexDisplayMapper.mapGenders(
                type = type,
                items = Gender.values().toList(),
                onAction = ::handleAction
            )

            currentState = newState

            mutableState.tryEmit(newState)
        }
    }

    private fun loadMunicipalities(type: ValbeNexType) {
        viewModelScope.launch {
            // The same municipality call as loadProvinces. Only the mapper function differs.
            getItalianMunicipalities.getMunicipalities()
                .onSuccessAsync { municipalities ->
                    val newState = valbeNexDisplayMapper.mapMunicipalities(
                        type = type,
                        items = municipalities,
                        onAction = ::handleAction
                    )

                    currentState = newState

                    mutableState.tryEmit(newState)
                }
                .onFailureAsync {
                    mutableState.tryEmit(
                        valbeNexDisplayMapper.mapError(
                            onClose = {
                                mutableUnitEvents.postValue(Unit)
                            }
                        )
                    )
                }
        }
    }

    private fun loadProvinces(type: ValbeNexType) {
        viewModelScope.launch {
            // The province list is built by mapProvinces from the full municipality result.
            getItalianMunicipalities.getMunicipalities()
                .onSuccessAsync { provinces ->
                    val newState = valbeNexDisplayMapper.mapProvinces(
                        type = type,
                        items = provinces,
                        onAction = ::handleAction
                    )

                    currentState = newState

                    mutableState.tryEmit(newState)
                }
                .onFailureAsync {
                    mutableState.tryEmit(
                        valbeNexDisplayMapper.mapError(
                            onClose = {
                                mutableUnitEvents.postValue(Unit)
                            }
                        )
                    )
                }
        }
    }

    /**
     * This is the entry point. Each call launches a new coroutine without cancelling earlier ones.
     * If two loads overlap, whichever finishes last sets both the displayed state and
     * currentState.
     */
    fun loadOptions(type: ValbeNexType, context: Context) {
        this.selectedType = type

        when (type) {
            ValbeNexType.ITALY_MUNICIPALITY_DOCUMENT,
            ValbeNexType.ITALY_MUNICIPALITY_INVOICE,
            ValbeNexType.ITALY_MUNICIPALITY_BIRTH -> loadMunicipalities(type)
            ValbeNexType.GENERIC_COUNTRY,
            ValbeNexType.PHONE_COUNTRY,
            ValbeNexType.COUNTRY_BIRTH,
            ValbeNexType.COUNTRY_RESIDENCE -> loadCountries(type, context)
            // This is the only province type. The other Italy types load municipalities.
            ValbeNexType.ITALY_PROVINCE_RESIDENCE -> loadProvinces(type)
            ValbeNexType.GENDER -> loadGenders(type)
        }
    }

}
