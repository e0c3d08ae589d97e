/*
 * Hosts the root layout inside a frame. Every constructor chain ends by inflating that layout with
 * this view as its parent and attaching it. The view adds no other behaviour.
 */
package app.inbox.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RootBinding2

class InflatedFrameView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        RootBinding2.inflate(LayoutInflater.from(context), this, true)
    }

}
