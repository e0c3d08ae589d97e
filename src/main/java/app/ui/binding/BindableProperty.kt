package app.ui.binding

import androidx.annotation.StyleRes
import style.MultiStyle
import style.ProgrammaticStyle
import style.ResourceStyle
import style.Style

/**
 * Builds a [Style] for a view of type [V]: the styles added in order, then the attribute values
 * put into [binder], which win over the added styles.
 */
class BindableProperty<V> {
    val binder: ProgrammaticStyle.Builder = ProgrammaticStyle.newBuilder()
    private val styles = mutableListOf<Style>()

    fun add(style: Style): BindableProperty<V> {
        styles.add(style)
        return this
    }

    fun add(@StyleRes styleRes: Int): BindableProperty<V> = add(ResourceStyle(styleRes))

    fun build(): Style {
        val all = if (binder.isEmpty()) styles.toList() else styles + binder.build()
        return MultiStyle.create("a built style", all)
    }
}
