/*
 * Holds the payment-step state of an order. It resolves the available methods for the step info,
 * picks a default method and maps both into a display posted on LiveData, with a loading flag.
 * updateDisplay has to run first to store step info; until then setPaymentType does nothing and
 * publishMenuInfo posts null.
 */
package orderpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import analytics5.TorbeRoTracker
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.torbero.payment.PaymentDisplayMapper
import app.torbero.payment.PaymentMethodResolver
import app.order.steps.PaymentStepDisplay
import dining.torbero.PaymentMethod
import kotlinx.coroutines.launch

class TorbeRoOrderPaymentViewModel(private val displayMapper: PaymentDisplayMapper,private val tracker: TorbeRoTracker,private val availablePaymentMethodMapper: PaymentMethodResolver) : ViewModel() {

    private val mutablePaymentState = MutableLiveData<PaymentStepDisplay>()
    val paymentState: LiveData<PaymentStepDisplay> = mutablePaymentState
    private val mutableMenuInfoEvent = SingleLiveEvent<OrderStepInfo>()
    val menuInfoEvent: LiveData<OrderStepInfo> = mutableMenuInfoEvent
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private var menuInfo: OrderStepInfo? = null

    init {
        // Loading starts true and is cleared only once a launched display update finishes.
        mutableLoading.postValue(true)
    }

    fun setPaymentType(type: PaymentMethod){
        // Calling copy through a null menuInfo gives null, so a selection made before
        // updateDisplay is dropped.
        menuInfo = menuInfo?.copy(selectedPaymentType = type)
        menuInfo?.let  { info ->
            updateDisplay(info)
        }
    }

    /**
     * For example, methods [CARD_PAYMENT, FOLIO_PAYMENT] with no selection give FOLIO_PAYMENT, and
     * an empty list still gives CARD_PAYMENT. The stored info keeps that chosen method.
     */
    fun updateDisplay(menuInfo: OrderStepInfo){
        val methods = availablePaymentMethodMapper.resolvePaymentMethods(menuInfo)
        // Without a selection, prefer folio payment when offered, otherwise card payment
        val chosenType = menuInfo.selectedPaymentType ?: methods.find { it == PaymentMethod.FOLIO_PAYMENT } ?: PaymentMethod.CARD_PAYMENT
        this.menuInfo = menuInfo.copy(selectedPaymentType = chosenType)

        viewModelScope.launch {
            this@TorbeRoOrderPaymentViewModel.menuInfo?.let { info ->
                val display = displayMapper.map(info, methods)
                mutablePaymentState.postValue(display)
            }

            // This runs whether or not a display was posted.
            mutableLoading.postValue(false)
        }
    }

    fun publishMenuInfo(){
        mutableMenuInfoEvent.postValue(menuInfo)
    }
}
