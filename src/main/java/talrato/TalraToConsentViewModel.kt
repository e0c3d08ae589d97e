/*
 * Drives the consent screen. initVm fetches the terms URL in viewModelScope, maps the given
 * check-in states into display data, publishes that data and then clears the loading flag. Tapping
 * the terms link fetches the URL again and emits a navigation event to a web view. Every LiveData
 * is written with postValue, so updates land asynchronously on the main thread and only the latest
 * pending value is delivered.
 */
package talrato

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.CheckinStatesData
import androidx.navigation.NavDirections
import app.tresult.getOrNull
import app.tresult.onSuccess
import app.checkin.error.ErrorToast
import i30.TalraToConsentDisplayMapper
import j30.TalraToConsentDisplay as HouseRulesConsentDisplay
import kotlinx.coroutines.launch
import privacy.usecase.GetTermsAndConditionsUrl

class TalraToConsentViewModel(
    private val displayMapper: TalraToConsentDisplayMapper,
    private val getTermsAndConditionsUrl: GetTermsAndConditionsUrl
) : ViewModel() {

    private var talraTo: CheckinStatesData? = null

    private val mutableDisplay = MutableLiveData<HouseRulesConsentDisplay?>()
    internal val display: LiveData<HouseRulesConsentDisplay?>
        get() = mutableDisplay

    private val mutableTermsUrlEvent = SingleLiveEvent<NavDirections>()
    internal val termsUrlEvent: LiveData<NavDirections>
        get() = mutableTermsUrlEvent

    private val mutableError = MutableLiveData<ErrorToast>()
    internal val error: LiveData<ErrorToast>
        get() = mutableError

    private val mutableChecked = MutableLiveData<Boolean>()
    val checked: LiveData<Boolean> get() = mutableChecked

    private val mutableLoading = MutableLiveData<Boolean>()
    internal val loading: LiveData<Boolean>
        get() = mutableLoading

    internal fun initVm(
        checkinStates: CheckinStatesData?,
        isNew: Boolean
    ) {
        talraTo = checkinStates

        // A failed or blank URL lookup still goes ahead: getOrNull gives null, the mapper is told
        // there is no terms URL, and loading is still cleared. forceChecked reads checked.value,
        // which may not yet hold a value that is still waiting to be posted.
        viewModelScope.launch {
            getTermsAndConditionsUrl()
                .getOrNull()
                .let { termsUrl ->
                    val talraToData = checkinStates?.let { checkinStateData ->
                        displayMapper.map(
                            checkinStatesData = checkinStateData,
                            forceChecked = checked.value ?: false,
                            hasTermsAndConditionsUrl = !termsUrl.isNullOrBlank(),
                            hasContinueButton = isNew
                        )
                    }
                    // Posts null when checkinStates is null, so observers must handle an empty
                    // display.
                    mutableDisplay.postValue(talraToData)
                    mutableLoading.postValue(false)
                }
        }
    }

    fun setChecked(isChecked: Boolean) {
        mutableChecked.postValue(isChecked)
    }

    internal fun onTermsAndConditionsClicked() {
        // Only a successful lookup posts an event; a failure causes no navigation and posts
        // nothing to error.
        viewModelScope.launch {
            getTermsAndConditionsUrl()
                .onSuccess { termsUrl ->
                    mutableTermsUrlEvent.postValue(TermsUrlFactory.fromUrl(termsUrl))
                }
        }
    }
}
