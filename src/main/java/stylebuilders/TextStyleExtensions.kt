package stylebuilders

import app.ui.binding.BindableProperty
import app.ui.binding.ViewPropertyKeys

/** Puts a text size in pixels into the built style. */
fun BindableProperty<*>.setTextSize(px: Int) {
    binder.putAttribute(ViewPropertyKeys.STYLEABLE_IDS[ViewPropertyKeys.TEXT_SIZE], px)
}
