/*
 * Builds a style from a map of attribute ids to values, which is filled through Builder. resolve
 * pairs the context's attributes for attrs with a ResolvedMap over the map. When the context
 * yields none, the map's resolution is returned alone. Equality and hash are based on the map and
 * the name.
 */
package style

import android.annotation.SuppressLint
import android.content.Context
import style.resolved.ResolvedAttributes
import style.resolved.ResolvedMap
import style.resolved.ResolvedStyle
import style.resolved.ResolvedStyleList
import ui.values.DpValue

/**
 * A [Style] built from a map of attribute resources to their values.
 */
class ProgrammaticStyle(
    private val attributeMap: Map<Int, Any>,
    private var name: String?
) : Style {

    /**
     * The builder's map is passed on as the same object, so later puts through that builder also
     * change this style's attributeMap.
     */
    constructor(builder: Builder) : this(builder.attrResToValueResMap, builder.name)

    /**
     * Is the style enabled?
     */
    override val isEnabled = true
    /**
     * Can this style be cached and used for other styleables?
     */
    private val cacheable = true

    @SuppressLint("Recycle")
    override fun resolve(context: Context, attrs: IntArray): ResolvedStyle {
        val resolvedAttributes = ResolvedAttributes(
            context = context,
            typedArray = context.obtainStyledAttributes(attrs)
        )
        val resolvedMap = ResolvedMap(
            context = context,
            styleableAttributes = attrs,
            styleMap = attributeMap
        )

        // When count() reports zero, the ResolvedAttributes is left out and only the map's
        // resolution is returned.
        return if (resolvedAttributes.count() > 0) {
            ResolvedStyleList(
                styles = listOf(resolvedAttributes, resolvedMap),
                styleableAttributes = attrs
            )
        } else {
            resolvedMap
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProgrammaticStyle) return false

        if (attributeMap != other.attributeMap) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributeMap.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ProgrammaticStyle(attributeMap=$attributeMap, name=$name)"
    }

    /**
     * Builder starts with an empty HashMap and a generic name. setName, putAttribute and
     * putDimension return the same builder, so calls can be chained.
     */
    data class Builder(
        val attrResToValueResMap: MutableMap<Int, Any> = HashMap(),
        var name: String = "a programmatic style"
    ) {

        fun build(): ProgrammaticStyle {
            return ProgrammaticStyle(this)
        }

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun isEmpty(): Boolean {
            return attrResToValueResMap.isEmpty()
        }

        fun putAttribute(attrRes: Int, value: Any): Builder {
            // A repeated attrRes replaces the earlier value, so the last put wins.
            attrResToValueResMap[attrRes] = value
            return this
        }

        fun putDimension(attrRes: Int, dps: Int): Builder {
            // Wraps dps in DpValue; for example, putDimension(attr, 8) stores DpValue(8) under
            // attr.
            putAttribute(attrRes, DpValue(dps))
            return this
        }
    }

    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
