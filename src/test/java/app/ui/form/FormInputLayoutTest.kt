package app.ui.form

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.resources2.Colors
import com.ralretia.app.common_presentation.ui.components.form.CMEditText
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A form field (sign-in, registration, profile forms) is a Material text field: building it reads
 * colour state lists, whose styleable names the framework's android:lStar.
 */
@RunWith(RobolectricTestRunner::class)
class FormInputLayoutTest {

    @Test
    fun `an error colours the field's text and clearing it restores the enabled colour`() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val field = FormInputLayout(context)
        val editText = CMEditText(field.context)
        field.addView(editText)

        field.error = "Required"
        assertEquals(context.getColor(Colors.formError), editText.currentTextColor)

        field.error = null
        assertEquals(context.getColor(Colors.formTextEnabled), editText.currentTextColor)
    }
}
