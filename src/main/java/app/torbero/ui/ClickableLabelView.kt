/*
 * A padded text label that shows one secondary-category button from
 * TorbeRoOrderMenuSecondaryCategoryButtonDisplay. It switches text color and background between
 * the selected and plain states, and reports clicks with the category id through a settable
 * callback. Text style, padding and the styler binding are applied once, in init.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.BindableProperty
import app.ui.binding.BindableProperty as BindingConfig
import binding.TextViewBinder
import model.BindingModel
import bu.TorbeRoOrderMenuSecondaryCategoryButtonDisplay
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Strings
import app.ui.style.TextViewStyler
import viewextensions.applyTextStyle

class ClickableLabelView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        applyTextStyle(Strings.labelAppearance)
        val styler: TextViewBinder<BindingModel, TextView> = TextViewStyler(this)
        val bindingConfig: BindableProperty<TextView> = BindingConfig()
        // Horizontal padding is 10dp and vertical padding is 6dp, each converted to pixels for the
        // screen density. For example, 10dp at density 2.0 becomes 20 px, and toInt drops any
        // fraction.
        val padding =
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                ).toInt()
        val vPadding =
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    resources.displayMetrics
                ).toInt()
        setPadding(
            padding,
            vPadding,
            padding,
            vPadding,
        )
        styler.bind(bindingConfig.build())
    }

    // These initializers run after the init block, because Kotlin runs them in declaration order.
    // init does not read them; only bind does.
    private val textColor = ResourcesCompat.getColor(resources, Colors.labelText, null)
    private val activeTextColor = ResourcesCompat.getColor(resources, Colors.labelTextSelected, null)
    private val activeBackground = ResourcesCompat.getDrawable(resources, Drawables.labelBackgroundSelected, null)
    private var clickListener: ((String) -> Unit)? = null

    fun setClickListener(listener: ((String) -> Unit)?) {
        this.clickListener = listener
    }

    fun bind(model: TorbeRoOrderMenuSecondaryCategoryButtonDisplay) {
        text = model.groupingLevelName
        if (model.isSelected) {
            setTextColor(activeTextColor)
            background = activeBackground
        } else {
            setTextColor(textColor)
            background = null
        }
        // The listener field is read when the click happens, not when bind runs, so
        // setClickListener works before or after bind. The callback gets the categoryId of the
        // model bound last.
        setOnClickListener { clickListener?.invoke(model.categoryId) }
    }
}
