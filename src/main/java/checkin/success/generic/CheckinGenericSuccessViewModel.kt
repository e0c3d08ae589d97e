/*
 * Turns a check-in step into its display model through the mapper and exposes it as a one-shot
 * LiveData. Nothing is emitted until init is called.
 */
package checkin.success.generic

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkin.success.CheckinGenericSuccessMapper
import checkin.step.CheckinStepDisplayModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import kotlinx.coroutines.launch

class CheckinGenericSuccessViewModel(
    private val displayMapper: CheckinGenericSuccessMapper
) : ViewModel(){

	/**
	 * Kept private so only init can push values, while observers read them through result.
	 */
	private val mutableResult = SingleLiveEvent<CheckinStepDisplayModel>()
	val result: LiveData<CheckinStepDisplayModel> = mutableResult

	fun init(type: IxmeRenStep){
		viewModelScope.launch{
		 mutableResult.postValue(displayMapper.map(type))
		}
	}
}
