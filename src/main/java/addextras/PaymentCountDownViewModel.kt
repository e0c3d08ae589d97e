/*
 * Exposes four read-only LiveData streams for a payment countdown screen. Each is backed by a
 * private holder that only this class can write. countDown and pendingExpiration keep their latest
 * value for any later observer.
 */
package addextras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import app.addextras.mapper.ExtraConfigMapper
import app.addextras.mapper.ExtraTextMapper
import app.factories.GetTime
import app.payment.PaymentSyncGuard

class PaymentCountDownViewModel(
    private val getTime: GetTime,
    private val paymentCountDownMapper: ExtraConfigMapper,
    private val paymentCountDownFinishMapper: ExtraTextMapper,
    private val isWithinPendingPaymentExpirationTime: PaymentSyncGuard
) : ViewModel() {

    private val _countDown = MutableLiveData<String>()
    val countDown: LiveData<String> = _countDown

    /**
     * finish and expirationMessage use SingleLiveEvent instead of MutableLiveData, for signals
     * meant to be handled once.
     */
    private val _finish = SingleLiveEvent<Unit>()
    val finish: LiveData<Unit> = _finish

    private val _pendingExpiration = MutableLiveData<Boolean>()
    val pendingExpiration: LiveData<Boolean> = _pendingExpiration

    private val _expirationMessage = SingleLiveEvent<String>()
    val expirationMessage: LiveData<String> = _expirationMessage

}
