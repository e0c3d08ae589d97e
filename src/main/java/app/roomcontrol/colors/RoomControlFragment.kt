/*
 * Hosts a color wheel and a brightness slider and connects them to four view models that are
 * scoped to the nearest parent fragment, so sibling screens share the same instances. The view is
 * inflated in onCreateView, LiveData is observed in onViewCreated, widget listeners are attached
 * in onStart and detached in onStop, and the binding is released in onDestroyView. Input from
 * either source goes through updateColor or updateBrightness into applyState, which pushes color
 * and brightness to the view models and then publishes a reservation.
 */
package app.roomcontrol.colors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di5.PresentationComponentProvider
import roomcontrol4.RoomControlDisplay
import roomcontrol4.RoomControlItem
import app.roomcontrol5.RoomControlLightPowerViewModel
import app.roomcontrol5.RoomControlMoodViewModel
import app.roomcontrol5.RoomControlStatusViewModel
import app.ui.binding.LightsControlBinding
import app.ui.extensions.observeNonNull

internal class RoomControlFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding relies on this.
     */
    private var binding: LightsControlBinding? = null

    // View models are shared with the fragment hosting the navigation host, if there is one
    private val nearestParent: Fragment
        get() = ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!

    /**
     * Each lazy view model is resolved on first use, and because the owner is nearestParent, the
     * factory runs only if that parent's store has no instance yet.
     */
    private val roomControlViewModel by lazy {
        ViewModelProvider(this.nearestParent, RoomControlViewModelFactory()).let {
            it.get(RoomControlColorsViewModel::class.java)
        }
    }
    private val brightnessViewModel by lazy {
        ViewModelProvider(this.nearestParent, BrightnessViewModelFactory()).let {
            it.get(RoomControlLightPowerViewModel::class.java)
        }
    }
    private val controlViewModel by lazy {
        ViewModelProvider(this.nearestParent, ControlViewModelFactory()).let {
            it.get(RoomControlStatusViewModel::class.java)
        }
    }
    private val colorViewModel by lazy {
        ViewModelProvider(this.nearestParent, ColorViewModelFactory()).let {
            it.get(RoomControlMoodViewModel::class.java)
        }
    }

    private class RoomControlViewModelFactory(): ViewModelProvider.Factory {
        /**
         * modelClass is ignored: the component's instance is returned with an unchecked cast, so a
         * wrong get() class would fail only at the use site.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent().roomControlColorsViewModel() as T
        }
    }

    private class BrightnessViewModelFactory(): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent().roomControlLightPowerViewModel() as T
        }
    }

    private class ControlViewModelFactory(): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent().roomControlStatusViewModel() as T
        }
    }

    private class ColorViewModelFactory(): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent().roomControlMoodViewModel() as T
        }
    }

    private fun observeViewModels() {
        controlViewModel.pages.observeNonNull(
            viewLifecycleOwner,
            ::onRoomControlData
        )
        roomControlViewModel.color.observeNonNull(
            viewLifecycleOwner,
            ::setInitialColor
        )
        roomControlViewModel.brightness.observeNonNull(
            viewLifecycleOwner,
            ::updateBrightness
        )
        // Errors from the colors view model are shown through the status view model.
        roomControlViewModel.error.observeNonNull(
            viewLifecycleOwner,
            controlViewModel::showError
        )
        brightnessViewModel.brightness.observeNonNull(
            viewLifecycleOwner,
            ::updateBrightness
        )
        // A true loading value triggers a fresh load of the initial color and brightness.
        controlViewModel.loading.observeNonNull(viewLifecycleOwner) {
            if (it) {
                roomControlViewModel.loadInitialState()
            }
        }
    }

    private fun onRoomControlData(data: RoomControlDisplay) {
        // first throws if no page is a Colors item, so every emitted display must contain one.
        data.pages.first {
            it is RoomControlItem.Colors
        }.also { page ->
            roomControlViewModel.setThrottle((page as RoomControlItem.Colors).colorThrottle)
        }

    }

    /**
     * A null color skips setLightColor but is still forwarded to the mood view model, along with
     * the brightness.
     */
    private fun applyState(color: Int?, brightness: Float) {
        if (color != null) {
            roomControlViewModel.setLightColor(color)
        }
        roomControlViewModel.setLightBrightness(brightness)
        getBinding().colorWheel.apply {
            // The wheel counts as powered for any brightness above zero, so 0f shows it as off.
            setPowered(brightness > 0)
        }
        colorViewModel.setColor(color, brightness)
    }

    /**
     * Only the wheel's hue is moved, and the slider's current percentage is reused, so this does
     * not publish a reservation.
     */
    private fun setInitialColor(color: Int) {
        getBinding().colorWheel.setHueFromColor(color)
        colorViewModel.setColor(color, getBinding().brightnessSlider.percentage)
    }

    /**
     * Reached from the slider listener and from two brightness LiveData sources, and each call
     * publishes a reservation.
     */
    private fun updateBrightness(brightness: Float) {
        brightnessViewModel.setCeilingBrightness(brightness)
        getBinding().brightnessSlider.setBrightness(brightness)
        applyState(
            getBinding().colorWheel.selectedColor,
            brightness
        )
        controlViewModel.publishReservation()
    }

    private fun updateColor(color: Int) {
        applyState(
            color,
            getBinding().brightnessSlider.percentage
        )
        controlViewModel.publishReservation()
    }

    /**
     * Throws if used outside the view's lifetime.
     */
    private fun getBinding(): LightsControlBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LightsControlBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Listeners exist only while started, so widget changes are not forwarded after onStop.
        getBinding().colorWheel.colorListener = ::updateColor
        getBinding().brightnessSlider.brightnessListener = ::updateBrightness
    }

    override fun onStop() {
        super.onStop()

        // onStop runs before onDestroyView, so the binding is still present here.
        getBinding().colorWheel.colorListener = null
        getBinding().brightnessSlider.brightnessListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        observeViewModels()
    }
}
