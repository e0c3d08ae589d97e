/*
 * Holds the translations dialog's list of languages and two flags, exposed as read-only
 * StateFlows, that tell the fragment to show either the list or a "no translations" text.
 * checkIfThereAreTranslationsAvailable sets both flags and stores a non-empty incoming list;
 * addDefaultPlaceHolderLanguage then overwrites its first entry, so it needs a list already
 * stored.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments.translations

import androidx.lifecycle.ViewModel
import com.oblanor.oblanor_android_sdk.domain.model.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TranslationsDialogViewModel: ViewModel() {
    private val _isRecyclerViewVisible = MutableStateFlow(false)
    val isRecyclerViewVisible: StateFlow<Boolean> = _isRecyclerViewVisible.asStateFlow()

    private val _isNoTranslationsAvailableTextVisible = MutableStateFlow(false)
    val isNoTranslationsAvailableTextVisible: StateFlow<Boolean> = _isNoTranslationsAvailableTextVisible.asStateFlow()

    private var _languageList = mutableListOf<Language>()
    val languageList: List<Language>
        get() = _languageList

    // The dialog's action and current language, kept for the dialog that the system makes again
    // without them, e.g. on a rotation.
    var action = TranslationsDialogFragment.Action.Empty
    var currentLanguage = ""

    // Replaces the first entry with a placeholder for the default language
    fun addDefaultPlaceHolderLanguage(defaultPlaceholder: String){
        // Index 0 needs a non-empty list; on an empty one this throws IndexOutOfBoundsException.
        _languageList[0] = Language("default_lang", defaultPlaceholder, "")
    }
    fun checkIfThereAreTranslationsAvailable(languageList: List<Language>){
        // An empty incoming list keeps any list stored earlier, which then stays shown; only when
        // both are empty is the text shown.
        if (languageList.isEmpty() && _languageList.isEmpty()){
            _isRecyclerViewVisible.value = false
            _isNoTranslationsAvailableTextVisible.value = true
        }else{
            if (languageList.isNotEmpty()){
                _languageList = languageList.toMutableList()
            }
            _isRecyclerViewVisible.value = true
            _isNoTranslationsAvailableTextVisible.value = false
        }
    }

    fun isLanguageTheSame(
        previousLanguage: String,
        selectedLanguage: String,
        validation: () -> Unit){
            // Runs the callback only when the strings differ, so choosing the current language
            // again does nothing.
            if (previousLanguage != selectedLanguage){
                validation()
            }

    }

}
