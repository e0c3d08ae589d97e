/*
 * Runs data-source loaders through the Translate model and publishes the translated objects on two
 * LiveData streams. The generic translate merges each successful non-null item into translations
 * by runtime class, and the vararg translate replaces results with a fresh batch. Failures are
 * logged in the first path and dropped in the second.
 */
package app.localization2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.DataSourceLoader
import app.common.extension.onSuccessAsync
import app.common.extension.replaceOrAppend
import app.logger.Logger as AppLogger
import app.tresult.getOrNull
import app.tresult.onFailure
import app.translate.Translate
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LocalizationViewModel(
    translateLSModel: Translate,
) : ViewModel() {
    private val model = translateLSModel

    private val mutableResults = MutableLiveData<List<Any>>()

    val results: LiveData<List<Any>>
        get() = mutableResults

    private val mutableTranslations = MutableLiveData<List<Any>>()

    val translations: LiveData<List<Any>>
        get() = mutableTranslations

    private val mutex = Mutex()

    fun <T : Any> translate(model: DataSourceLoader<T>) {
        viewModelScope.launch {
            this@LocalizationViewModel
                .model
                .translateModel(model)
                .onSuccessAsync { item ->
                    item?.let {
                        // Holding the lock across both the read and the write stops two launches
                        // that finish together from starting from the same old list and losing an
                        // item.
                        mutex.withLock {
                            val result = (mutableTranslations.value ?: mutableListOf()).replaceOrAppend(
                                item,
                                block = { current -> current::class.java == item::class.java }
                            )
                            mutableTranslations.value = result
                        }
                    }
                }.onFailure { error -> AppLogger.e(error) }
        }
    }

    fun translate(vararg model: DataSourceLoader<*>) {
        viewModelScope.launch {
            val allTranslations = mutableListOf<Any>()
            // Loaders run one after another. Failed or null results are skipped, so the list may
            // be shorter than the arguments, and a call with no arguments posts an empty list.
            model.forEach { dataSourceLoader ->
                allTranslations.apply {
                    this@LocalizationViewModel
                        .model
                        .translateModel(dataSourceLoader)
                        .getOrNull()
                        ?.let(::add)
                }
            }
            mutableResults.postValue(allTranslations)
        }
    }
}
