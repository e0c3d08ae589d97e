package roomui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TwoTextBinding3
import app.resources2.Colors
import roomselection.RoomSelectionListItem

/**
 * A custom [ConstraintLayout] that represents a single selectable room item.
 */
class RoomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Listener triggered when a room item is clicked.
     */
    private var onRoomClickListener: ((RoomSelectionListItem.Room) -> Unit)? = null

    private val binding: TwoTextBinding3 = TwoTextBinding3.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Sets a callback listener to be invoked when this room item is clicked.
     */
    fun setOnRoomClickListener(listener: ((RoomSelectionListItem.Room) -> Unit)?) {
        onRoomClickListener = listener
    }

    /**
     * Binds room data from a [RoomSelectionListItem.Room] domain model.
     *
     * @param room The display model containing the room number and view type.
     */
    fun bindRoom(room: RoomSelectionListItem.Room) {
        // Both texts are rewritten on every bind, so a reused view keeps no values from an earlier
        // room.
        binding.secondText.setText(room.view)

        binding.firstText.setText(room.number)

        // Both branches set a colour, so a reused view drops the highlight when the room is no
        // longer selected.
        if (room.isSelected) {
            // Selected backgroud
            setBackgroundColor(ContextCompat.getColor(context, Colors.selectedBackground))
        } else {
            // Normal rooms
            setBackgroundColor(ContextCompat.getColor(context, Colors.surface))
        }

        // Clicks on the root are forwarded to the listener
        binding.rootView.setOnClickListener { onRoomClicked(room, it) }
    }

    private fun onRoomClicked(room: RoomSelectionListItem.Room, view: View?) {
        // The listener is looked up at click time, and clicks are dropped while none is set.
        onRoomClickListener?.invoke(room)
    }
}
