/*
 * Shares a height through LiveData; setHeight can post from any thread and turns null into 0.
 */
package dashboard.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HeightViewModel : ViewModel() {
    private val _height = MutableLiveData<Int>()
    val heightData: LiveData<Int> = _height

    fun setHeight(value: Int?) {
        _height.postValue(value ?: 0)
    }
}
