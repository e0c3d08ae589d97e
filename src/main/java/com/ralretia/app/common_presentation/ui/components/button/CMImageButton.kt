/*
 * Sets a PressFeedbackListener as the touch listener of an AppCompatImageButton at construction;
 * everything else is inherited unchanged.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class CMImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val touchListener = PressFeedbackListener(this)

    init {
        setOnTouchListener(touchListener)
    }

}
