/*
 * Holds one checked flag for observers; setChecked uses postValue, so any thread may call it and
 * the update arrives asynchronously.
 */
package talrato

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TalraToCheckViewModel : ViewModel() {

    private val mutableChecked = MutableLiveData<Boolean>()
    val checked: LiveData<Boolean> get() = mutableChecked

    fun setChecked(isChecked: Boolean) {
        this.mutableChecked.postValue(isChecked)
    }
}
