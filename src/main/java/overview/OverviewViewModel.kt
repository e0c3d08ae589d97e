/*
 * Loads the passport badges once for each view model and exposes them through LiveData, together
 * with a loading flag and a dialog error. A screen starts loading with load, and after an error it
 * uses retry.
 */
package overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.logger.Logger as Logger2
import app.passport6.GetPassports
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.launch
import passport.badges.PassportBadge

/**
 * Loads every passport badge for the passport overview, with its loading and error states.
 */
class OverviewViewModel(
    private val getPassports: GetPassports,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    private val mutableBadges = MutableLiveData<List<PassportBadge>>()
    val badges: LiveData<List<PassportBadge>> = mutableBadges

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<DialogType?>()
    val error: LiveData<DialogType?> = mutableError

    /**
     * Loads once; badges already loaded are kept. [retry] loads again.
     */
    fun load() {
        // Any non-null value counts as loaded, even an empty list, so later calls fetch nothing.
        if (mutableBadges.value == null) fetch()
    }

    fun retry() {
        // The old error is cleared first, so an observer does not show it again while the new
        // attempt runs.
        mutableError.value = null
        fetch()
    }

    private fun fetch() {
        viewModelScope.launch {
            // loading is reset after either outcome, because onSuccess and onFailure both return
            // before that step.
            mutableLoading.postValue(true)
            getPassports()
                .onSuccess { mutableBadges.postValue(it) }
                .onFailure {
                    Logger2.d(it)
                    mutableError.postValue(errorMapper.toErrorType(it))
                }
            mutableLoading.postValue(false)
        }
    }
}
