/*
 * Holds a Boolean flag that starts false; enable posts true, and nothing here sets it back.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    private val mutableFlag = MutableLiveData<Boolean>(false)
    val flag: LiveData<Boolean> = mutableFlag

    fun enable() {
        mutableFlag.postValue(true)
    }
}
