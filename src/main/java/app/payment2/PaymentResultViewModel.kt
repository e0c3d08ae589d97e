/*
 * Filters incoming intents by their data URI and posts matching payment results to observers of
 * result; handlePaymentIntent returns whether the intent was taken.
 */
package app.payment2

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

class PaymentResultViewModel : ViewModel() {
    private val mutableResult = SingleLiveEvent<Intent>()
    val result: LiveData<Intent> = mutableResult

    fun handlePaymentIntent(data: Intent): Boolean {
        val uri = data.data
        return if (uri != null && uri.toString().contains("exampleapp://paymentresult")) {
            // postValue lets this be called from any thread.
            mutableResult.postValue(data)
            true
        } else {
            false
        }
    }

    companion object
}
