/*
 * Hosts the layout inflated from IncludeBinding and adds no behaviour of its own.
 */
package app.torbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.IncludeBinding

class OrderLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view as parent at construction, and no method reads it afterwards.
     */
    private val binding = IncludeBinding.inflate(LayoutInflater.from(context), this)
}
