package binding

import android.view.View
import attributes.StyleAttributes
import model.ViewBindingModel
import style.ResourceStyle
import style.Style

/**
 * Applies a [Style] to a view through its model: the parent binder's attributes first
 * ([bindView]), then the defaults and the values of this binder's own styleable attributes.
 */
abstract class TextViewBinder<M : ViewBindingModel<V>, V : View>(private val model: M) {

    /** The binder that hands its style on to this one, or null for the first binder of a view. */
    private var owner: TextViewBinder<*, *>? = null

    fun getView(): V = model.view

    fun getModel(): M = model

    protected fun resetModel() {
        model.reset()
    }

    fun setOwner(owner: TextViewBinder<*, *>?) {
        this.owner = owner
    }

    fun bind(style: Style) {
        bindView(style)
        val attrs = getStyleableIds() ?: return
        val resolved = style.resolve(getView().context, attrs)
        applyDefaults(style, resolved)
        applyStyle(style, resolved)
    }

    fun applyStyle(style: Style) {
        bind(style)
    }

    fun setStyleRes(styleRes: Int) {
        bind(ResourceStyle(styleRes))
    }

    /** Hands [style] to the binder of the view's parent class. */
    protected abstract fun bindView(style: Style)

    /** This binder's styleable attributes, in ascending order; null when it has none. */
    protected abstract fun getStyleableIds(): IntArray?

    protected abstract fun applyStyle(style: Style, styleAttrs: StyleAttributes)

    protected abstract fun applyDefaults(defStyle: Style, styleAttrs: StyleAttributes)
}
