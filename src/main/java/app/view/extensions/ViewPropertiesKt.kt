/*
 * Provides setters that store View attributes in a BindableProperty's binder, each keyed by an
 * entry of VIEW_PROPERTIES, plus a helper that applies a style resource. The Default variants wrap
 * the int in ResourceId, so the key receives a resource reference instead of a raw value. Alpha
 * and padding have both forms, translation has only the wrapped form, and margins have only the
 * raw form.
 */
package app.view.extensions

import android.view.View
import androidx.annotation.StyleRes
import app.ui.binding.BindableProperty
import app.ui.binding.ViewPropertyKeys
import ui.values.ResourceId
import viewstyling.ViewBinder as ViewStyler

fun BindableProperty<View>.setVisibility(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.VISIBILITY_INDEX], value)
}

/**
 * Shares the ALPHA_INDEX key with setAlphaDefault, so a raw int here and a ResourceId there target
 * one attribute.
 */
fun BindableProperty<View>.setAlpha(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.ALPHA_INDEX], value)
}

fun BindableProperty<View>.setAlphaDefault(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.ALPHA_INDEX], ResourceId(value))
}

fun BindableProperty<View>.setTranslationDefault(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.TRANSLATION_INDEX], ResourceId(value))
}

fun BindableProperty<View>.setMarginStart(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.MARGIN_START_INDEX], value)
}

fun BindableProperty<View>.setMarginEnd(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.MARGIN_END_INDEX], value)
}

fun BindableProperty<View>.setPadding(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.PADDING_INDEX], value)
}

fun BindableProperty<View>.setPaddingDefault(value: Int) {
    binder.putAttribute(ViewPropertyKeys.VIEW_PROPERTIES[ViewPropertyKeys.PADDING_INDEX], ResourceId(value))
}

/**
 * ViewStyler is the import alias of viewstyling.ViewBinder, not one of the app.ui.binding types
 * used by the setters above.
 */
fun View.setStyleRes(@StyleRes styleRes: Int) {
    ViewStyler(this).setStyleRes(styleRes)
}
