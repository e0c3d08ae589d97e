package model

import android.view.View
import android.view.ViewGroup

/**
 * Applies the style values that any view takes to [view]. A margin goes into the view's margin
 * layout params, which are made when the view has none yet.
 */
open class ViewBindingModel<V : View>(val view: V) {

    /** Clears what a subclass keeps between its setters and apply; a plain view keeps nothing. */
    open fun reset() {}

    fun setVisibility(value: Int) {
        view.visibility = when (value) {
            1 -> View.INVISIBLE
            2 -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun setAlpha(value: Float) {
        view.alpha = value
    }

    fun setTranslationZ(value: Float) {
        view.translationZ = value
    }

    fun setPadding(value: Int) {
        view.setPadding(value, value, value, value)
    }

    private fun margins(): ViewGroup.MarginLayoutParams {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.layoutParams = params
        return params
    }

    fun setMarginStart(value: Int) {
        margins().marginStart = value
    }

    fun setMarginEnd(value: Int) {
        margins().marginEnd = value
    }

    fun setMarginTop(value: Int) {
        margins().topMargin = value
    }

    fun setMarginBottom(value: Int) {
        margins().bottomMargin = value
    }
}
