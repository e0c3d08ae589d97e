/*
 * Draws a row of numbered dots with spacer lines between them, and highlights the dots up to a
 * given step. setDotsQuantity must run first, because it builds the dots and records each with its
 * 1-based number for setCurrentDot to look up. All highlighted dots share the one
 * currentDotDrawable, so setTheme recolors them all at once.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.dotview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.databinding.ToggleDotViewComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.LineSpaceComponent

internal class ToggleDotViewComponent(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {

    private val toggleViewBinding = ToggleDotViewComponentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Pairs each dot with its 1-based position, and setCurrentDot finds dots here by that number.
     */
    private val listOfDots = mutableListOf<IndexAndDotView>()
    private val currentDotDrawable = ContextCompat.getDrawable(context, R.drawable.background_current_dot)

    data class IndexAndDotView(
        val index: Int,
        val dot: DotComponent) {
    }

    fun setCurrentDot(index: Int) {
        // Reset every dot to the default background
        listOfDots.map { it.dot }.map { dotComponent ->
            ContextCompat.getDrawable(dotComponent.context, R.drawable.background_dot).let {
                dotComponent.dotBinding.tvNumber.background = it
            }
        }

        // Highlights dots 1 through index + 1, so index is zero-based: index 0 marks dot 1, and
        // index 2 marks dots 1 to 3. single throws if index + 1 is greater than the number of
        // dots.
        for(i in 1..index + 1) {
            listOfDots.single {
                it.index == i
            }.dot.let { dotComponent ->
                dotComponent.dotBinding.tvNumber.background = currentDotDrawable
            }
        }
    }

    fun setDotsQuantity(qty: Int) {
        listOfDots.clear()

        // One weight per dot plus one per spacer between dots
        toggleViewBinding.linearLayoutViewDots.weightSum = qty.toFloat() + (qty - 1)

        // For qty 3 the weight sum is 5, from three dots and two spacers, because no spacer is
        // added after the last dot.
        for(i in 1..qty){
            val dotComponent = DotComponent(toggleViewBinding.root.context, toggleViewBinding.linearLayoutViewDots).also {
                it.dotBinding.tvNumber.tag = i.toString()
                it.dotBinding.tvNumber.text = i.toString()
            }
            if (i < qty) {
                LineSpaceComponent(toggleViewBinding.root.context, toggleViewBinding.linearLayoutViewDots)
            }

            listOfDots.add(
                IndexAndDotView(
                    i,
                    dotComponent
                )
            )
        }
    }

    /**
     * mutate keeps the new color from reaching other drawables loaded from the same resource. A
     * null theme leaves the color unchanged.
     */
    fun setTheme(theme: Theme?) {
        if (theme != null) {
            (currentDotDrawable?.mutate() as GradientDrawable).setColor(theme.selectedControlColor)
        }
    }
}
