/*
 * Drives the curtains with two press-and-hold buttons: a press tells the curtains view model to
 * move, a release tells it to stop, and each change is also passed to the shared mood and status
 * view models. The three view models are made lazily in the ViewModelStore of the enclosing
 * fragment, skipping a NavHostFragment parent, so sibling pages get the same instances. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.talvivo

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
import app.ui.binding.RoomControlBinding3
import app.ui.extensions.observeNonNull

/**
 * The curtains page of the room control pager: holding the first button moves the curtains down,
 * holding the second moves them up, and letting go stops them. Its view models are shared with
 * the other pages through the fragment that holds the pager.
 */
class TalviVoFragment : Fragment() {

    /**
     * In a NavHostFragment the owner is the fragment holding that host; otherwise it is the direct
     * parent. The !! throws if there is none, so the view models must not be read before the
     * fragment is attached under a parent.
     */
    private fun owner(): Fragment =
        ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!

    /**
     * The factory ignores the requested class and returns whatever the lambda builds; it runs only
     * when the owner's store has no model under modelClass yet, so the first page to ask builds it
     * and later pages reuse it.
     */
    private fun <T : ViewModel> shared(modelClass: Class<T>, create: () -> ViewModel): T =
        ViewModelProvider(owner(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        })[modelClass]

    private val viewModel: CurtainsViewModel by lazy {
        shared(CurtainsViewModel::class.java) {
            PresentationComponentProvider.getPresentationComponent().curtainsViewModel()
        }
    }

    private val presenter: RoomControlStatusViewModel by lazy {
        shared(RoomControlStatusViewModel::class.java) {
            PresentationComponentProvider.getPresentationComponent().roomControlStatusViewModel()
        }
    }

    private val stateController: RoomControlMoodViewModel by lazy {
        shared(RoomControlMoodViewModel::class.java) {
            PresentationComponentProvider.getPresentationComponent().roomControlMoodViewModel()
        }
    }

    private var binding: RoomControlBinding3? = null

    // 1 moves down, -1 up and 0 stops; the reservation is published after both view models.
    private fun move(direction: Int) {
        stateController.moveCurtains(direction)
        presenter.publishReservation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RoomControlBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView has set binding, so it is present here; the
        // observers below read this.binding instead, which is null after onDestroyView.
        val binding = binding!!
        // Each press pairs a curtains call with move: the first button sends 1, the second sends
        // -1, and either release sends 0, though the two releases call different stop methods.
        binding.firstButton.onDown = { viewModel.moveDown(); move(1) }
        binding.firstButton.onUp = { viewModel.stopAndTrackStationary(); move(0) }
        binding.secondButton.onDown = { viewModel.moveUp(); move(-1) }
        binding.secondButton.onUp = { viewModel.stopAndTrackMoving(); move(0) }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; the safe
        // call also skips the text when binding is already cleared.
        viewModel.title.observeNonNull(viewLifecycleOwner) { this.binding?.titleText?.text = it }
        viewModel.errors.observeNonNull(viewLifecycleOwner) { presenter.showError(it) }
    }
}
