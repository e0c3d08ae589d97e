/*
 * Maps the style attributes that a plain view accepts onto its ViewBindingModel. getStyleableIds
 * names the attribute set that is read, and applyStyle copies each attribute that the style sets
 * onto the model. bindView and applyDefaults do nothing, so only attributes present in the style
 * change the view.
 */
package viewstyling

import android.view.View
import app.ui.binding.ViewPropertyKeys
import attributes.StyleAttributes
import binding.TextViewBinder
import model.ViewBindingModel
import style.Style

/** Applies the attributes that any view takes (ViewPropertyKeys.VIEW_PROPERTIES). */
class ViewBinder(view: View) : TextViewBinder<ViewBindingModel<View>, View>(ViewBindingModel(view)) {

    // A plain view is the first binder: there is no parent class to hand the style to.
    override fun bindView(style: Style) {}

    override fun getStyleableIds(): IntArray = ViewPropertyKeys.VIEW_PROPERTIES

    /**
     * Each attribute is applied only when the style sets it, so an attribute the style leaves out
     * keeps the model's current value instead of resetting it.
     */
    override fun applyStyle(style: Style, styleAttrs: StyleAttributes) {
        val model = getModel()
        if (styleAttrs.hasAttribute(ViewPropertyKeys.VISIBILITY_INDEX)) model.setVisibility(styleAttrs.getInt(ViewPropertyKeys.VISIBILITY_INDEX))
        if (styleAttrs.hasAttribute(ViewPropertyKeys.ALPHA_INDEX)) model.setAlpha(styleAttrs.getFloat(ViewPropertyKeys.ALPHA_INDEX))
        // The attribute named translation is read as a dimension and applied only as translation
        // Z.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.TRANSLATION_INDEX)) model.setTranslationZ(styleAttrs.getDimension(ViewPropertyKeys.TRANSLATION_INDEX))
        // Padding and the four margins are read as plain ints, unlike translation, which is read
        // as a dimension.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.PADDING_INDEX)) model.setPadding(styleAttrs.getInt(ViewPropertyKeys.PADDING_INDEX))
        if (styleAttrs.hasAttribute(ViewPropertyKeys.MARGIN_START_INDEX)) model.setMarginStart(styleAttrs.getInt(ViewPropertyKeys.MARGIN_START_INDEX))
        if (styleAttrs.hasAttribute(ViewPropertyKeys.MARGIN_END_INDEX)) model.setMarginEnd(styleAttrs.getInt(ViewPropertyKeys.MARGIN_END_INDEX))
        if (styleAttrs.hasAttribute(ViewPropertyKeys.MARGIN_TOP_INDEX)) model.setMarginTop(styleAttrs.getInt(ViewPropertyKeys.MARGIN_TOP_INDEX))
        if (styleAttrs.hasAttribute(ViewPropertyKeys.MARGIN_BOTTOM_INDEX)) model.setMarginBottom(styleAttrs.getInt(ViewPropertyKeys.MARGIN_BOTTOM_INDEX))
    }

    /**
     * Empty, so nothing is set for attributes that the style leaves out.
     */
    override fun applyDefaults(defStyle: Style, styleAttrs: StyleAttributes) {}
}
