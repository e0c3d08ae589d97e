/*
 * Translates data-source loaders on the view model's coroutine scope and publishes the results
 * through one LiveData. The single-loader form posts a successful value unchanged and logs a
 * failure. The vararg form translates each loader in turn, keeps only results where getOrNull is
 * non-null, and posts them as a list.
 */
package app.fnb.localization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.DataSourceLoader
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import app.translation.InstantTranslate
import kotlinx.coroutines.launch
import app.logger.Logger as Logger2

class LocalizationViewModel(private val translateLSModel: InstantTranslate) : ViewModel() {
    /**
     * Typed Any because this one stream carries both single values and lists.
     */
    private val mutableLiveData = MutableLiveData<Any>()
    val liveData: LiveData<Any>
        get() = mutableLiveData

    fun <T> translate(model: DataSourceLoader<T>) {
        viewModelScope.launch {
            translateLSModel(model)
                .onSuccess(mutableLiveData::postValue)
                .onFailure(Logger2.appLogger::e)
        }
    }

    fun translate(vararg model: DataSourceLoader<*>) {
        viewModelScope.launch {
            val result = model
                .mapNotNull {
                    translateLSModel(it).getOrNull()
                }

            // An empty list is still posted when no loader yields a value.
            mutableLiveData.postValue(result)
        }
    }
}
