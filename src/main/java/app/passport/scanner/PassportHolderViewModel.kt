/*
 * Shares the latest Passport through LiveData, so every observer of this ViewModel sees the same
 * value.
 */
package app.passport.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralretia.app.domain.privavan.model.keep.Passport

class PassportHolderViewModel : ViewModel() {

    private val _passport = MutableLiveData<Passport>()
    val passport: LiveData<Passport> = _passport

    fun setPassport(passport: Passport?) {
        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread.
        _passport.postValue(passport)
    }
}
