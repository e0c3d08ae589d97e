package roomui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.BindableProperty
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Strings
import roomselection.RoomSelectionCategoryButtonDisplay
import app.ui.style.TextViewStyler

/**
 * A custom [AppCompatTextView] used for tag elements like the category button.
 */
class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Listener triggered when a tag is clicked; receives the id of the bound display.
     */
    private var onTextSelectedListener: ((String) -> Unit)? = null

    /**
     * Colours and the selected background are resolved once at construction, so bind only swaps
     * these values.
     */
    private val inactiveTextColor = ResourcesCompat.getColor(resources, Colors.tagText, null)
    private val activeTextColor = ResourcesCompat.getColor(resources, Colors.surface, null)
    private val activeBackground = ResourcesCompat.getDrawable(resources, Drawables.tagSelectedBackground, null)

    init {
        // Placeholder label until bind sets the category name.
        setText(Strings.tagLabel)

        val styler = TextViewStyler(this)
        val property = BindableProperty<TagTextView>()

        // Apply horizontal/vertical padding
        val px10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        val px6 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        // At density 2.0 this gives 20px left and right and 12px top and bottom. toInt drops any
        // fraction.
        setPadding(px10, px6, px10, px6)

        // Apply base styling
        styler.applyStyle(property.build())
    }

    /**
     * Sets a callback listener to be invoked when a tag is clicked.
     */
    fun setOnTextSelectedListener(listener: ((String) -> Unit)?) {
        onTextSelectedListener = listener
    }

    /**
     * Binds a [RoomSelectionCategoryButtonDisplay] to this TagTextView.
     */
    fun bind(display: RoomSelectionCategoryButtonDisplay) {
        text = display.categoryName

        // Both branches set the background, so a reused view loses the highlight when it becomes
        // unselected.
        val background: Drawable?
        val color = if (display.isSelected) {
            // Highlight selected tab
            background = activeBackground
            activeTextColor
        } else {
            // Normal inactive tab
            background = null
            inactiveTextColor
        }

        setTextColor(color)
        setBackground(background)

        // The listener is replaced on every bind, so a reused view reports the id of the latest
        // display.
        setOnClickListener { onTextClicked(display, it) }
    }

    // Passes the id of the clicked display to the registered listener
    private fun onTextClicked(display: RoomSelectionCategoryButtonDisplay, v: View?) {
        // Clicks are ignored while no listener is set. The listener is read at click time, so a
        // later setter still applies.
        onTextSelectedListener?.invoke(display.id)
    }
}
