/*
 * Shows one selectable category label that reports clicks by the category's id. Colours and the
 * selected background are resolved once at construction. Each bindCategory call then sets the
 * text, the selection look and a click handler, which reads the stored listener only when clicked.
 */
package app.torbero.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import app.ui.binding.BindableProperty
import app.ui.binding.BindableProperty as BindingConfig
import binding.TextViewBinder
import model.BindingModel
import app.foodorder.CategoryButtonDisplay
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Strings
import app.ui.style.TextViewStyler
import viewextensions.applyTextStyle

class CategoryTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both colours are resolved without a theme, once per view instance.
     */
    private val unselectedTextColor = ResourcesCompat.getColor(resources, Colors.textPrimary, null)
    private val selectedTextColor = ResourcesCompat.getColor(resources, Colors.textOnSelected, null)

    /**
     * Nullable because getDrawable can return null, and that null is then set as the background.
     */
    private val selectedBackground: Drawable? =
        ResourcesCompat.getDrawable(resources, Drawables.categorySelectedBackground, null)

    /**
     * Stays null until setCategoryClickListener is called, and clicks do nothing while it is null.
     */
    private var categoryClickListener: ((String) -> Unit)? = null

    init {
        applyTextStyle(Strings.categoryTextStyle)

        val styler: TextViewBinder<BindingModel, TextView> = TextViewStyler(this)
        val styleConfig: BindingConfig<TextView> = BindableProperty()

        // Converts 10 dp to pixels for the current density; at density 2.0 this gives 20 px, and
        // toInt truncates any fraction.
        val hPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10.0f,
            resources.displayMetrics
        ).toInt()

        // At density 2.0 the 6 dp vertical padding becomes 12 px.
        val vPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6.0f,
            resources.displayMetrics
        ).toInt()
        setPadding(hPadding, vPadding, hPadding, vPadding)

        // The style config is bound only after the padding has been set.
        styler.bind(styleConfig.build())
    }

    fun bindCategory(category: CategoryButtonDisplay) {
        text = category.title

        // Both branches set the colour and background, so a recycled view never keeps the previous
        // category's selection look.
        if (category.isSelected) {
            setTextColor(selectedTextColor)
            background = selectedBackground
        } else {
            setTextColor(unselectedTextColor)
            background = null
        }

        // The handler captures this category's id but reads the listener field at click time, so
        // the listener can be set before or after binding.
        setOnClickListener {
            categoryClickListener?.invoke(category.id)
        }
    }

    fun setCategoryClickListener(categoryClickListener: ((String) -> Unit)?) {
        this.categoryClickListener = categoryClickListener
    }
}
