package styleextensions

import app.ui.binding.BindableProperty
import app.ui.binding.ViewPropertyKeys

/** Puts a padding on every side, in dp, into the built style. */
fun BindableProperty<*>.dimensionDp(dp: Int) {
    binder.putDimension(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.PADDING_INDEX], dp)
}
