/*
 * Checks TextViewStyler applying a BindableProperty style built from a text appearance resource
 * plus explicit values, and applying a style resource alone. The first case shows that values
 * added after the resource override it and that attributes the style never sets keep the view's
 * own values; the second shows that a resource alone gives its own text size.
 */
package app.ui.style

import android.graphics.Paint
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ui.binding.BindableProperty
import app.ui.binding.ViewPropertyKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stylebuilders.setTextSize

@RunWith(RobolectricTestRunner::class)
class TextViewStylerTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat_Light,
    )

    @Test
    fun valuesPutAfterAStyleResourceWinAndAttributesNoStyleSetsStay() {
        // maxLines is set before styling, so the final check shows that the style leaves it alone.
        val view = TextView(context).apply { maxLines = 3 }
        // As ContactCardView builds a card body's style: a text appearance, then a size in pixels.
        val style = BindableProperty<Any>()
            .add(android.R.style.TextAppearance_Large)
            .apply {
                // Adds a size of 40 pixels after the Large appearance; the 40f text size asserted
                // below shows that it wins.
                setTextSize(40)
                // Sets the underline attribute, found through its styleable id, to true; applying
                // the style then sets Paint.UNDERLINE_TEXT_FLAG.
                binder.putAttribute(ViewPropertyKeys.STYLEABLE_IDS[ViewPropertyKeys.UNDERLINE], true)
            }
            .build()

        TextViewStyler(view).applyStyle(style)

        assertEquals(40f, view.textSize)
        assertTrue(view.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        assertEquals(3, view.maxLines)

        // A style resource alone gives its own size (TextAppearance.Small is 14sp).
        val small = TextView(context)
        TextViewStyler(small).setStyleRes(android.R.style.TextAppearance_Small)
        // 14sp converted with the context's display metrics, as the framework scales sp sizes; the
        // 0.01 tolerance absorbs float rounding.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        assertEquals(expected, small.textSize, 0.01f)
    }
}
