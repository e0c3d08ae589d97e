/*
 * Inflates a collapsing list layout into an app bar and shrinks the title text as the bar
 * collapses. The bar listens to its own offset changes and turns the collapsed fraction into a
 * text size on the next posted frame. setDisabled collapses the bar, blocks dragging and pins the
 * title at its smallest size.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import app.ui.binding.CollapsingListBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import app.resources2.Colors

class RoomSelectionAppBar(context: Context, attrs: AttributeSet?): AppBarLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    val viewBinding = CollapsingListBinding.inflate(LayoutInflater.from(context), this)
    private var disabled = false

    var onBackPressed: () -> Unit = { }
        set(value) {
            field = value
            // Each assignment replaces the back button's click listener with the new callback.
            viewBinding.backButton.setOnClickListener { value() }
        }

    private var shrinkAmount = 18f


    init {
        setBackgroundColor(context.getColor(Colors.colorP))
        addOnOffsetChangedListener(this)
    }

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
        isActivated = !disabled
        // Disabling collapses the bar at once; enabling expands it with animation.
        setExpanded(!disabled, !disabled)
        (behavior as? AppBarLayout.Behavior)?.run {
            setDragCallback(object :  AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return !disabled
                }
            })
        }
    }

    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // Gives the fraction collapsed: an offset of 0 gives 0, and an offset of minus
        // totalScrollRange gives 1. While disabled, the fraction is pinned at 1.
        val scale = if(disabled) 1f else abs(offset) / appBar.totalScrollRange.toFloat()
        // Posting runs the resize from the view's message queue instead of inside the offset
        // callback.
        post { applyTitleScale(scale) }
    }

    private fun applyTitleScale(scale: Float) {
        // The size runs from 50sp when expanded to 50 - 18 = 32sp when fully collapsed. Half
        // collapsed gives 41sp.
        viewBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,  50f - shrinkAmount * scale)
    }

    fun setDisplay(title: String) {
        viewBinding.textView.text = title
    }

    private companion object
}
