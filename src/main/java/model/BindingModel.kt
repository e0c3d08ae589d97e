/*
 * Copies one style's values onto a TextView. Most setters write to the view at once. Font family,
 * typeface name, underline, strikethrough and drawable tint are held in fields and are only
 * written when apply runs. reset clears those held fields, so a model reused for a second style
 * starts without the first style's held values.
 */
package model

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import style.Style

/**
 * Applies the style values of a text view to [view]. The font family, typeface name, paint flags
 * and drawable tint are kept until [apply], which sets them together once every value of a style
 * has been copied.
 */
class BindingModel(view: TextView) : ViewBindingModel<TextView>(view) {
    /**
     * In apply, fontFamily wins over typefaceName; typefaceName is used only when no family was
     * set.
     */
    private var fontFamily: String? = null
    private var typefaceName: CharSequence? = null
    /**
     * Null means the style did not set this value, and apply then leaves that paint flag as it is.
     * True sets the flag and false clears it.
     */
    private var underline: Boolean? = null
    private var strikethrough: Boolean? = null
    private var drawableTint: Int? = null

    override fun reset() {
        fontFamily = null
        typefaceName = null
        underline = null
        strikethrough = null
        drawableTint = null
    }

    fun setFontFamily(value: String?) {
        fontFamily = value
    }

    fun setTypeface(value: CharSequence?) {
        typefaceName = value
    }

    /**
     * The size is taken in pixels, so the view does not scale it again for the user's font size.
     */
    fun setTextSize(px: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }

    fun setLineSpacing(px: Float) {
        // Only the extra spacing changes; the view's current multiplier is passed back unchanged.
        view.setLineSpacing(px, view.lineSpacingMultiplier)
    }

    fun setLetterSpacing(value: Float) {
        view.letterSpacing = value
    }

    fun setTextScaleX(value: Float) {
        view.textScaleX = value
    }

    fun setTextColor(color: Int) {
        view.setTextColor(color)
    }

    fun setGravity(gravity: Int) {
        view.gravity = gravity
    }

    fun setShadowRadius(radius: Float) {
        // setShadowLayer takes all four values, so the current offsets and colour are read back in
        // order to change just the radius.
        view.setShadowLayer(radius, view.shadowDx, view.shadowDy, view.shadowColor)
    }

    fun setShadowColor(color: Int) {
        view.setShadowLayer(view.shadowRadius, view.shadowDx, view.shadowDy, color)
    }

    fun setMaxLines(value: Int) {
        view.maxLines = value
    }

    fun setMinLines(value: Int) {
        view.minLines = value
    }

    fun setLines(value: Int) {
        view.setLines(value)
    }

    fun setHintColor(colors: ColorStateList?) {
        view.setHintTextColor(colors)
    }

    fun setHint(hint: CharSequence?) {
        view.hint = hint
    }

    /** The platform's ellipsize values: 1 start, 2 middle, 3 end, 4 marquee; anything else none. */
    fun setEllipsize(value: Int) {
        view.ellipsize = when (value) {
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> null
        }
    }

    fun setLinkColor(color: Int) {
        view.setLinkTextColor(color)
    }

    fun setLinkTextColor(color: Int) {
        view.setLinkTextColor(color)
    }

    fun setHighlightColor(colors: ColorStateList?) {
        // Only the default colour of the list is used, and a null list leaves the highlight as it
        // is.
        colors?.let { view.highlightColor = it.defaultColor }
    }

    fun setMaxWidth(px: Int) {
        view.maxWidth = px
    }

    fun setWidth(px: Int) {
        view.width = px
    }

    fun setBackgroundColor(color: Int) {
        view.setBackgroundColor(color)
    }

    fun setAllCaps(allCaps: Boolean) {
        view.isAllCaps = allCaps
    }

    fun setSingleLine(singleLine: Boolean) {
        view.isSingleLine = singleLine
    }

    fun setUnderline(value: Boolean) {
        underline = value
    }

    fun setStrikethrough(value: Boolean) {
        strikethrough = value
    }

    fun setDrawableTint(color: Int) {
        drawableTint = color
    }

    /** Sets the kept values on the view; [style] is the style whose values were copied. */
    fun apply(style: Style) {
        val current = view.typeface
        // The current typeface's style, such as bold, is kept when the family changes. With no
        // typeface set, the style is normal.
        val styleFlags = current?.style ?: Typeface.NORMAL
        // Example: with no fontFamily, typefaceName "2" gives "serif" and "monospace" gives
        // "monospace". An unknown name such as "condensed" is passed to Typeface.create as it
        // stands.
        val family = fontFamily ?: when (typefaceName?.toString()) {
            null -> null
            "1", "sans" -> "sans-serif"
            "2", "serif" -> "serif"
            "3", "monospace" -> "monospace"
            "0", "normal" -> "sans-serif"
            else -> typefaceName.toString()
        }
        // With neither fontFamily nor typefaceName set, the typeface is left alone.
        if (family != null) view.typeface = Typeface.create(family, styleFlags)
        underline?.let { view.paintFlags = flag(view.paintFlags, Paint.UNDERLINE_TEXT_FLAG, it) }
        strikethrough?.let { view.paintFlags = flag(view.paintFlags, Paint.STRIKE_THRU_TEXT_FLAG, it) }
        drawableTint?.let { tint -> view.compoundDrawableTintList = ColorStateList.valueOf(tint) }
    }

    /**
     * Sets or clears one bit and keeps the others, so underline and strikethrough can be applied
     * one after the other to the same flags.
     */
    private fun flag(flags: Int, flag: Int, on: Boolean): Int = if (on) flags or flag else flags and flag.inv()
}
