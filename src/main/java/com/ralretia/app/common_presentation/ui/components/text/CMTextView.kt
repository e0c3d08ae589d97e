/*
 * A text view that, from construction, hands its touch events to a PressFeedbackListener built
 * around itself.
 */
package com.ralretia.app.common_presentation.ui.components.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener

class CMTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        setOnTouchListener(PressFeedbackListener(this))
    }

}
