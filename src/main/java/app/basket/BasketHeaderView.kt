/*
 * A header view that only inflates its fixed layout into itself; it takes no data and keeps its
 * binding private.
 */
package app.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewRootBinding

class BasketHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ViewRootBinding.inflate(LayoutInflater.from(context), this)
}
