/*
 * A ConstraintLayout row that shows a hotel name taken from a TorbeRoSwitchInfo and reports clicks
 * on that text to a stored callback.
 */
package app.hotel.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MenuTextBinding
import app.torbero.switching.TorbeRoSwitchInfo

class MenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs, defStyleAttr) {

    private val binding = MenuTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read only at click time, so a listener set after bindMenu still receives clicks. A null
     * listener makes clicks do nothing.
     */
    private var listener: ((TorbeRoSwitchInfo) -> Unit)? = null

    fun setMenuClickListener(listener: ((TorbeRoSwitchInfo) -> Unit)?) {
        this.listener = listener
    }

    fun bindMenu(menuInfo: TorbeRoSwitchInfo) {
        binding.textView.apply {
            text = menuInfo.hotel.name
            // Each bind replaces the click handler, so a reused view reports the info it was bound
            // to most recently.
            setOnClickListener {
                listener?.invoke(menuInfo)
            }
        }
    }
}
