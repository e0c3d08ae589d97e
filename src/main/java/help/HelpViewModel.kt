package help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.passport.help.PrivaVanHelpDisplayProvider
import app.passport.help.model.PrivaVanHelpDisplay
import kotlinx.coroutines.launch

/** The passport scanning help texts, shown by the help screen and the scanner's help overlay. */
class HelpViewModel(private val displayProvider: PrivaVanHelpDisplayProvider) : ViewModel() {

    private val displayMutable = MutableLiveData<PrivaVanHelpDisplay>()
    val displayStateLiveData = displayMutable as LiveData<PrivaVanHelpDisplay>

    init {
        viewModelScope.launch { displayMutable.postValue(displayProvider.provide()) }
    }
}
