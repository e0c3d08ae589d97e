package app.view.extensions

import app.ui.binding.BindableProperty
import app.ui.binding.ViewPropertyKeys

/** Margins in pixels put into the built style; the view styler applies them to the layout params. */
fun BindableProperty<*>.setStartMargin(px: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.MARGIN_START_INDEX], px)
}

fun BindableProperty<*>.setEndMargin(px: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.MARGIN_END_INDEX], px)
}

fun BindableProperty<*>.setTopMargin(px: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.MARGIN_TOP_INDEX], px)
}

fun BindableProperty<*>.setBottomMargin(px: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.MARGIN_BOTTOM_INDEX], px)
}
