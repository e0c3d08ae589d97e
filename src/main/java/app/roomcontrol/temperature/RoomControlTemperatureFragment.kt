/*
 * Shows a room's climate panel by inflating FanControlPanelBinding, sending button taps to four
 * view models taken from the host screen, and drawing their LiveData back into the views. Each tap
 * handler changes one model and then calls pageViewModel.publishReservation(). The page model's
 * pages supply the temperature range and stored fan list to the other models, and its loading flag
 * starts their initial loads. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! use must run while the view is alive.
 */
package app.roomcontrol.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FanControlPanelBinding
import app.ui.extensions.observeNonNull
import app.di5.PresentationComponentProvider
import app.roomcontrol4.RoomControlFansDisplay
import app.roomcontrol4.RoomControlTemperatureDisplay
import app.roomcontrol5.RoomControlMoodViewModel
import app.roomcontrol5.RoomControlStatusViewModel
import roomcontrol4.RoomControlDisplay
import roomcontrol4.RoomControlItem

class RoomControlTemperatureFragment : Fragment() {

  private var binding: FanControlPanelBinding? = null

  // View models are scoped to the screen that hosts the NavHostFragment (or to the direct parent)
  private val roomControlViewModel by lazy {

    // The owner is the grandparent when this fragment sits inside a NavHostFragment, otherwise the
    // direct parent; owner!! throws if there is no parent fragment. Being lazy, each model is
    // first fetched in onViewCreated through observeViewModels.
    val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
    // The factory ignores modelClass and returns what the presentation component supplies;
    // ViewModelProvider calls it only when the owner's store has no instance of this class yet, so
    // fragments under the same owner share one instance.
    ViewModelProvider(owner!!, object : ViewModelProvider.Factory {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PresentationComponentProvider.getPresentationComponent().roomTemperatureViewModel() as T
    })[RoomControlTemperatureViewModel::class.java]
  }
  private val fansViewModel by lazy {

    val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
    ViewModelProvider(owner!!, object : ViewModelProvider.Factory {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PresentationComponentProvider.getPresentationComponent().roomControlFansViewModel() as T
    })[RoomControlFansViewModel::class.java]
  }
  private val pageViewModel by lazy {

    val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
    ViewModelProvider(owner!!, object : ViewModelProvider.Factory {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PresentationComponentProvider.getPresentationComponent().roomControlStatusViewModel() as T
    })[RoomControlStatusViewModel::class.java]
  }
  private val temperatureViewModel by lazy {

    val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
    ViewModelProvider(owner!!, object : ViewModelProvider.Factory {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PresentationComponentProvider.getPresentationComponent().roomControlMoodViewModel() as T
    })[RoomControlMoodViewModel::class.java]
  }

  private fun bindClickListeners() {

    binding!!.apply {

      // roomButtonTwo raises and roomButtonOne lowers the temperature; updateTemperature enables
      // or disables them from the display's allowIncrease and allowDecrease.
      roomButtonTwo.setOnClickListener {

        onTemperatureUpClick(it)
      }
      roomButtonOne.setOnClickListener {

        onTemperatureDownClick(it)
      }
      roomLabelOne.setOnClickListener {

        onModeClick(it)
      }
      fanButton.setOnClickListener {

        onFanToggleClick(it)
      }
    }
  }

  private fun onTemperatureUpClick(view: View) {

    // The model changes first and the reservation is published after, so publishReservation runs
    // once the new value is set.
    roomControlViewModel.increaseTemperature()
    pageViewModel.publishReservation()
  }

  private fun onTemperatureDownClick(view: View) {

    roomControlViewModel.decreaseTemperature()
    pageViewModel.publishReservation()
  }

  private fun onModeClick(view: View) {

    roomControlViewModel.changeScale()
    pageViewModel.publishReservation()
  }

  private fun onFanToggleClick(view: View) {

    fansViewModel.updateSpeed()
    pageViewModel.publishReservation()
  }

  private fun observeViewModels() {

    observeNonNull(pageViewModel.pages, viewLifecycleOwner) {

      onRoomControlData(it)
    }

    observeNonNull(roomControlViewModel.state, viewLifecycleOwner) {

      it?.let(::updateTemperature)
    }

    observeNonNull(roomControlViewModel.errors, viewLifecycleOwner) {

      pageViewModel.showError(it)
    }

    observeNonNull(fansViewModel.fanDisplay, viewLifecycleOwner) {

      updateFans(it)
    }

    observeNonNull(fansViewModel.errors, viewLifecycleOwner) {

      pageViewModel.showError(it)
    }

    observeNonNull(fansViewModel.hasMultipleSpeeds, viewLifecycleOwner) {

      // A false value hides the fan button with GONE, so it also takes no layout space.
      binding!!.fanButton.visibility = if (it) View.VISIBLE else View.GONE
    }

    observeNonNull(pageViewModel.loading, viewLifecycleOwner) {

      // Only a true value starts the loads; false emissions do nothing.
      if (it) {

        roomControlViewModel.loadInitialData()
        fansViewModel.refresh()
      }
    }
  }

  private fun updateFans(it: RoomControlFansDisplay) {

    binding!!.apply {

      fanButton.setRPM(it.rotationSpeed)
      climateSwitcher.fansText = it.title
    }
    // Besides drawing the fan, the display's fanSpeed is passed to temperatureViewModel.
    temperatureViewModel.setFanSpeed(it.fanSpeed)
  }

  private fun updateTemperature(it: RoomControlTemperatureDisplay) {

    binding!!.apply {

      climateSwitcher.temperatureText = it.temperatureLabel
      roomButtonTwo.isEnabled = it.allowIncrease
      roomButtonOne.isEnabled = it.allowDecrease
    }
    // When temperatureInCelsius is null, setTemperature is skipped and that model keeps its last
    // value.
    it.temperatureInCelsius?.let {

      temperatureViewModel.setTemperature(it.toFloat())
    }
  }

  /**
   * first throws NoSuchElementException when pages holds no Climate item; the cast after it cannot
   * fail, because the predicate already checked the type. The same min and max go to two models so
   * both use one range.
   */
  private fun onRoomControlData(data: RoomControlDisplay) {

    (data.pages.first {

      it is RoomControlItem.Climate
    } as RoomControlItem.Climate).let {

      roomControlViewModel.configureTemperatureRange(
        it.current,
        it.min,
        it.max
      )
      fansViewModel.init(it.storedList)
      temperatureViewModel.setTemperatureRange(
        it.min,
        it.max
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // attachToParent is false because the fragment manager adds the returned root to the
    // container.
    binding = FanControlPanelBinding.inflate(
      inflater,
      container,
      false
    )
    return binding?.root
  }

  override fun onDestroyView() {

    super.onDestroyView()
    // Cleared so the fragment does not hold the destroyed view hierarchy; any binding!! after this
    // point throws.
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {

    super.onViewCreated(view, savedInstanceState)
    // Listeners and observers are set only after inflation; the observers use viewLifecycleOwner,
    // so they stop when the view is destroyed.
    bindClickListeners()
    observeViewModels()
    binding!!.apply {

      climateSwitcher.setTemperatureLabel(roomLabelOne)
      climateSwitcher.setFansLabel(roomLabelTwo)
    }
  }

}
