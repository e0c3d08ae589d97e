/*
 * A FrameLayout that inflates the RootViewBinding layout into itself as soon as it is constructed
 * and adds no other behavior.
 */
package app.ui.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RootViewBinding

class FrameContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        RootViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
