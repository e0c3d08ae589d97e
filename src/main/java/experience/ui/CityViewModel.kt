/*
 * Holds one City in LiveData; postCity can be called from any thread, and getCity exposes it
 * read-only to observers.
 */
package experience.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.city.City

class CityViewModel : ViewModel() {

    private val mutableCity = MutableLiveData<City>()
    private val city: LiveData<City> = mutableCity

    fun getCity(): LiveData<City> {
        return city
    }

    fun postCity(city: City) {
        mutableCity.postValue(city)
    }
}
