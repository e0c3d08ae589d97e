package roomui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SingleTextBinding3

/**
 * A simple [ConstraintLayout] that displays a floor label inside a [SingleTextBinding3].
 */
class FloorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent during construction, so the label exists before setFloor is
     * ever called.
     */
    private val binding: SingleTextBinding3 = SingleTextBinding3.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Sets the floor name to be displayed to the user.
     */
    fun setFloor(floor: String) {
        binding.labelText.setText(floor)
    }
}
