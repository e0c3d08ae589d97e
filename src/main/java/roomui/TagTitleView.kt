package roomui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding5

/**
 * A simple [ConstraintLayout] that displays a tag and a title inside a [TextPairBinding5].
 */
class TagTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent during construction, so both setters work right after creation.
     */
    private val binding: TextPairBinding5 = TextPairBinding5.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Sets the tag text label inside [TextPairBinding5].
     */
    fun setTag(tag: String) {
        // This overload takes String only, so calls with other types still reach View.setTag and
        // set the view's tag object.
        binding.textView.setText(tag)
    }

    /**
     * Sets the title text label inside [TextPairBinding5].
     */
    fun setTitle(title: String) {
        binding.labelText.setText(title)
    }
}
