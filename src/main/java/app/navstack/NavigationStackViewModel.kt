package app.navstack

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import androidx.lifecycle.map

class NavigationStackViewModel : ViewModel() {

  private val idStack = MutableLiveData<List<Int>>()

  /**
   * Emits null once the stack has been emptied.
   */
  val topId: LiveData<Int?> = idStack.map { it.lastOrNull() }

  private val clearStackTrigger = SingleLiveEvent<Int?>()
  private val clearStackEvents: LiveData<Int?> = clearStackTrigger

  private fun clear() {
    idStack.value = emptyList()
    clearStackTrigger.value = null
  }

  fun pushId(id: Int, clearStack: Boolean) {
    if (clearStack) {
      clear()
    }
    // clear() assigns value synchronously, so this read starts from the emptied list. On the main
    // thread the new list is assigned at once; from other threads postValue applies it later.
    val next = (idStack.value?: emptyList()).toMutableList().apply { add(id) }
    if (Looper.myLooper() == Looper.getMainLooper()) this.idStack.value = next else this.idStack.postValue(next)
  }
}
