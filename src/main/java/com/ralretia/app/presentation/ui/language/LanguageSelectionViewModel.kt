/*
 * Drives a language picker screen, exposing the language list, loading flag, error dialog and a
 * one-shot save signal as LiveData. init must run first: it reads the user's current locale into
 * selectedLocale and maps the fetched language list into radio buttons marked against it.
 * selectLocale only changes that shared selection and the button marks. saveLocale then reports
 * the choice and either applies it at once or first syncs content for it.
 */
package com.ralretia.app.presentation.ui.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.content.SetContentLanguages
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.common.extension.onFinished
import app.common.extension.onSuccessAsync
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.language2.GetUserLocale
import app.language2.LanguageCodeProvider
import app.language2.LanguageListProvider
import app.language2.SetSyncing
import app.languageselection.LanguageSelectionDisplay
import app.translate.LocaleUseCase
import app.logger.Logger as Logger2
import app.language.mapper.LanguageDisplayMapper
import app.tresult.onFailure
import app.language3.LanguageReporter

class LanguageSelectionViewModel(
    private val getUserLocale: GetUserLocale,
    private val getAllLanguages: LanguageListProvider,
    private val setUserLocale: LocaleUseCase,
    private val languageDisplayMapper: LanguageDisplayMapper,
    private val getSyncedLanguages: LanguageCodeProvider,
    private val syncNewLanguageSet: SetContentLanguages,
    private val cmErrorMapper: ErrorMapper,
    private val setLanguagesSyncing: SetSyncing,
    private val tracker: LanguageReporter,
) : ViewModel() {

    /**
     * Starts as the user's current locale from init, then follows selectLocale; saveLocale does
     * nothing while it is null.
     */
    private var selectedLocale: String? = null

    private val _languageState = MutableLiveData<LanguageSelectionDisplay>()
    val languageState: LiveData<LanguageSelectionDisplay> = _languageState

    /**
     * Uses a SingleLiveEvent so that completion is delivered as a one-time signal, not replayed
     * like ordinary state.
     */
    private val _saveCompleted = SingleLiveEvent<Unit>()
    val saveCompleted: LiveData<Unit> = _saveCompleted

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<DialogType>()
    val error: LiveData<DialogType> = _error

    fun init() {
        // Set before the coroutine starts so the screen shows loading from the moment init is
        // called.
        _loading.postValue(true)
        viewModelScope.launch {
            selectedLocale = getUserLocale.resolveLanguageTag()
            // Mapping receives selectedLocale, which was resolved just above in the same
            // coroutine, so the list can mark the current language.
            getAllLanguages.getLanguages()
                .onSuccessAsync {
                    _languageState.postValue(
                        languageDisplayMapper.map(it, selectedLocale),
                    )
                }
                .onFailure {
                    Logger2.d(it)
                    _error.postValue(cmErrorMapper.toErrorType(it))
                }
                .onFinished {
                    _loading.postValue(false)
                }
        }
    }

    /**
     * If the list has not loaded yet, only selectedLocale changes; the mapping in init will then
     * use it.
     */
    fun selectLocale(localeCode: String) {
        selectedLocale = localeCode

        _languageState.value?.let { state ->
            val updatedRadioButtons = state.radioButtons.map { radioButtonDisplay ->
                radioButtonDisplay.copy(
                    selected = radioButtonDisplay.localeCode == localeCode,
                )
            }

            _languageState.postValue(
                state.copy(radioButtons = updatedRadioButtons),
            )
        }
    }

    fun saveLocale() {
        // Only a language that is already synced skips the network step and completes immediately.
        selectedLocale?.let { selected ->
            _loading.postValue(true)
            tracker.reportLanguageSelected(selected)
            // Check if we have some content for the specific language already
            getSyncedLanguages.getLanguageCodes().let { currentSyncedLanguages ->
                if (currentSyncedLanguages.contains(selected)) {
                    setUserLocale.setLocale(selected)
                    _saveCompleted.postValue(Unit)
                } else {
                    // The sync set is the current codes plus the choice, e.g. ["en"] and "fr" give
                    // ["en", "fr"].
                    viewModelScope.launch {
                        // The syncing flag is raised before the sync call and cleared only on
                        // success, before completion is posted.
                        setLanguagesSyncing.setSyncing(true)
                        currentSyncedLanguages.plus(selected).let { newLanguageSet ->
                            syncNewLanguageSet.invoke(newLanguageSet)
                                .onSuccessAsync {
                                    setUserLocale.setLocale(selected)
                                    setLanguagesSyncing.setSyncing(false)
                                    _saveCompleted.postValue(Unit)
                                }
                                .onFailure {
                                    _error.postValue(cmErrorMapper.toErrorType(it))
                                }
                                .onFinished {
                                    _loading.postValue(false)
                                }
                        }
                    }
                }
            }
        }
    }
}
