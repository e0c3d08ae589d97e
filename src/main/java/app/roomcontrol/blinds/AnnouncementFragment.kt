/*
 * Fragment for blinds control with two press-and-hold buttons, one for up and one for down. Each
 * press or release drives three view models: the blinds view model moves or releases, the mood
 * view model gets a direction of 1, -1 or 0, and the status view model then publishes a
 * reservation. All three are obtained lazily from the fragment that owns the enclosing
 * NavHostFragment, or from the direct parent fragment when there is none, so they are shared with
 * other fragments under that owner. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated wires listeners and observers inside that window.
 */
package app.roomcontrol.blinds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di5.PresentationComponentProvider
import app.roomcontrol5.RoomControlMoodViewModel
import app.roomcontrol5.RoomControlStatusViewModel
import app.ui.binding.RoomControlBinding2
import app.ui.extensions.observeNonNull

class AnnouncementFragment : Fragment() {


    /**
     * Skips the NavHostFragment layer so the view model is scoped to the outer fragment; the !!
     * throws if this fragment has no parent fragment. The factory is only called when that owner
     * holds no instance yet.
     */
    private val viewModel: RoomControlBlindsViewModel by lazy {
        val parent = parentFragment as? NavHostFragment
        val owningFragment = parent?.parentFragment ?: parentFragment
        owningFragment!!
            .run {
                ViewModelProvider(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().roomControlBlindsViewModel() as T
                    }
                })[RoomControlBlindsViewModel::class.java]
            }
    }

    /**
     * Same owner lookup as viewModel, so this instance is shared in the same scope.
     */
    private val presenter: RoomControlStatusViewModel by lazy {
        val parent = parentFragment as? NavHostFragment
        val owningFragment = parent?.parentFragment ?: parentFragment
        owningFragment!!
            .run {
                ViewModelProvider(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().roomControlStatusViewModel() as T
                    }
                })[RoomControlStatusViewModel::class.java]
            }
    }

    /**
     * Same owner lookup as the other two view models.
     */
    private val stateController: RoomControlMoodViewModel by lazy {

        val parent = parentFragment as? NavHostFragment
        val owningFragment = parent?.parentFragment ?: parentFragment
        owningFragment!!
            .run {
                ViewModelProvider(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().roomControlMoodViewModel() as T
                    }
                })[RoomControlMoodViewModel::class.java]
            }

    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * after it is destroyed.
     */
    private var binding: RoomControlBinding2? = null

    private fun moveDown() {

        viewModel
            .moveDown()

        // Down sends 1 and up sends -1; releasing either button sends 0.
        stateController.moveBlinds(1)

        // Publishing is the last step of every press and release handler.
        presenter
            .publishReservation()
    }

    private fun moveUp() {

        viewModel
            .moveUp()

        stateController.moveBlinds(-1)

        presenter
            .publishReservation()
    }

    private fun releaseDown(){

        // Releasing down tracks the end position, while releasing up tracks the start.
        viewModel
            .releaseAndTrackEnd()

        stateController.moveBlinds(0)

        presenter
            .publishReservation()
    }

    private fun releaseUp(){

        viewModel
            .releaseAndTrackStart()

        stateController.moveBlinds(0)

        presenter
            .publishReservation()
    }

    private fun bindTouchListeners() {

        // secondButton drives upward movement and button drives downward movement.
        getBinding()
            .secondButton
            .onDown = { this.moveUp() }
        getBinding()
            .secondButton
            .onUp = { this.releaseUp() }

        getBinding()
            .button
            .onDown = { this.moveDown() }
        getBinding()
            .button
            .onUp = { this.releaseDown() }
    }

    private fun observeViewModel() {

        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding that getBinding needs.
        viewModel.text.observeNonNull(viewLifecycleOwner) {
            getBinding()
                .label
                .setText(it)
        }

        // Errors are shown through the status view model.
        viewModel.error.observeNonNull(viewLifecycleOwner){
            presenter
                .showError(it)
        }
    }

    private fun getBinding(): RoomControlBinding2 {

        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RoomControlBinding2
            .inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls use getBinding, so they must run after onCreateView has set the binding.
        bindTouchListeners()
        observeViewModel()
    }
}
