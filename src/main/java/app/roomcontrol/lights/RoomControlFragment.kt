/*
 * Shows a brightness slider for the room lights and keeps it in step with four view models held by
 * a parent fragment. Each view model is created lazily through a factory that takes it from the
 * presentation component, so none is resolved until observeViewModels runs from onViewCreated. A
 * brightness value from either of two view models, or from the slider while the fragment is
 * started, goes through updateBrightness, which passes it to every view model and the slider.
 * Settings loading starts the initial light data load, and light errors are shown through the
 * settings view model.
 */
package app.roomcontrol.lights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di5.PresentationComponentProvider
import app.roomcontrol5.RoomControlLightPowerViewModel
import app.roomcontrol5.RoomControlMoodViewModel
import app.roomcontrol5.RoomControlStatusViewModel
import app.ui.binding.BrightnessSliderBinding
import app.ui.extensions.observeNonNull
import roomcontrol4.RoomControlDisplay
import roomcontrol4.RoomControlItem

class RoomControlFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses in onStart, onStop and
     * updateBrightness assume the view exists when they run.
     */
    private var binding: BrightnessSliderBinding? = null

    // View models are scoped to the fragment above the NavHostFragment, or to the direct parent otherwise
    private val roomControlViewModel by lazy {
        // If the parent is a NavHostFragment with no parent of its own, the elvis falls back to
        // the NavHostFragment itself; if the fragment has no parent at all, parentFragment!!
        // throws on first access.
        ViewModelProvider(
            parentFragment?.takeIf { it is NavHostFragment }?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                // modelClass is ignored and the component's instance is cast to T; the factory
                // runs only when the owner's store has no view model under this class, so later
                // lookups reuse the same instance.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().roomLightsViewModel() as T
                }
            }
        ).get(RoomLightsViewModel::class.java)
    }

    private val brightnessViewModel by lazy {
        ViewModelProvider(
            parentFragment?.takeIf { it is NavHostFragment }?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().roomControlLightPowerViewModel() as T
                }
            }
        ).get(RoomControlLightPowerViewModel::class.java)
    }

    private val settingsViewModel by lazy {
        ViewModelProvider(
            parentFragment?.takeIf { it is NavHostFragment }?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().roomControlStatusViewModel() as T
                }
            }
        ).get(RoomControlStatusViewModel::class.java)
    }

    private val dimmerViewModel by lazy {
        ViewModelProvider(
            parentFragment?.takeIf { it is NavHostFragment }?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().roomControlMoodViewModel() as T
                }
            }
        ).get(RoomControlMoodViewModel::class.java)
    }

    private fun observeViewModels() {
        // first throws NoSuchElementException if the pages hold no Lights item.
        observeNonNull(settingsViewModel.pages, viewLifecycleOwner) { data: RoomControlDisplay ->
            val roomControl = data.pages.first { it is RoomControlItem.Lights } as RoomControlItem.Lights
            roomControlViewModel.setColorThrottle(roomControl.colorThrottle)
        }
        // Both brightness sources call the same method, so a value from either reaches all four
        // view models and the slider.
        observeNonNull(roomControlViewModel.brightness, viewLifecycleOwner) { brightness ->
            updateBrightness(brightness)
        }
        observeNonNull(brightnessViewModel.brightness, viewLifecycleOwner) { brightness ->
            updateBrightness(brightness)
        }
        observeNonNull(roomControlViewModel.errors, viewLifecycleOwner) { error ->
            settingsViewModel.showError(error)
        }
        // Only a true value starts the load; false does nothing.
        observeNonNull(settingsViewModel.loading, viewLifecycleOwner) { loading ->
            if (loading) {
                roomControlViewModel.loadInitialData()
            }
        }
    }

    /**
     * Passes one brightness value to the light, power and mood view models and to the slider, then
     * asks the settings view model to publish the reservation.
     */
    private fun updateBrightness(brightness: Float) {
        roomControlViewModel.updateBrightness(brightness)
        brightnessViewModel.setAmbientBrightness(brightness)
        binding!!.brightnessSlider.setBrightness(brightness)
        dimmerViewModel.setLightBrightness(brightness)
        settingsViewModel.publishReservation()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BrightnessSliderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only between onStart and onStop, so slider changes are not
        // passed on while the fragment is stopped.
        binding!!.brightnessSlider.brightnessListener = { brightness -> updateBrightness(brightness) }
    }

    override fun onStop() {
        super.onStop()
        binding!!.brightnessSlider.brightnessListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
    }
}
