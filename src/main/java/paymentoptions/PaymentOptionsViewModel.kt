/*
 * Keeps observable card, loading and error state for a UI. loadCards posts a loading flag, posts
 * either the mapped card list or a DialogType built from the failure, and then clears the flag;
 * cards pairs each posted list with the currently selected id.
 */
package paymentoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.payment.PaymentMethodFetcher
import app.tresult.onFailure
import androidx.lifecycle.map
import kotlinx.coroutines.launch
import payment.display.PaymentCardDisplayMapper
import app.logger.Logger as AppLogger
import payment.display.model.CardDisplay
import paymentcard.CardsDisplay

class PaymentOptionsViewModel(
    private val getPersonalPaymentCards: PaymentMethodFetcher,
    private val displayMapper: PaymentCardDisplayMapper,
    private val cmErrorMapper: ErrorMapper
) : ViewModel() {

    private val cardsLiveData = MutableLiveData<List<CardDisplay>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingLiveData
    private val stateLiveData = MutableLiveData<DialogType>()
    val state: LiveData<DialogType> = stateLiveData
    /**
     * The selected id is read only when cardsLiveData emits, so calling setSelectedId alone does
     * not refresh cards.
     */
    val cards: LiveData<CardsDisplay> = cardsLiveData.map { CardsDisplay(it, selectedId) }

    private var selectedId: String? = null

    fun loadCards() {
        viewModelScope.launch {
            // postValue delivers only the last value posted before the main thread runs, so true
            // may never reach observers if loading finishes quickly.
            loadingLiveData.postValue(true)
            getPersonalPaymentCards.getPaymentMethods().onSuccessAsync {
                cardsLiveData.postValue(displayMapper.map(it))
            }.onFailure {
                AppLogger.d(it)
                stateLiveData.postValue(cmErrorMapper.toErrorType(it))
            }
            loadingLiveData.postValue(false)
        }
    }

    fun setSelectedId(id: String) {
        selectedId = id
    }

}
