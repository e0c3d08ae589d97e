package roomselection

import app.analytics.roomselection.RoomSelectionTracker
import androidx.lifecycle.ViewModel

/**
 * Named by PresentationComponent and built by the activity graph (mi.DaggerAppComponent); no screen
 * in this tree reads it yet, so it holds only what the graph hands it.
 */
class RoomSelectionViewModel(
    private val roomSelectionTracker: RoomSelectionTracker
) : ViewModel()
