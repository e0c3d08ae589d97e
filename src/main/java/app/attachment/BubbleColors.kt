/*
 * Bundles ten colors for one component, most defaulting to another field, so callers need give
 * only the container, content and outline highlight colors. asButtonColors maps four of them onto
 * Material3 button colors, and equals, hashCode and toString cover all ten by hand with value
 * semantics.
 */
package app.attachment

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Defaults are evaluated left to right, so containerLeadingOutlineColor falls back to
 * containerOutlineColor, which itself falls back to containerColor; containerOutlineHighlightColor
 * has no default and seeds both highlight fields after it.
 */
class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color = containerColor,
    val disabledContentColor: Color = contentColor,
    val containerOutlineColor: Color = containerColor,
    val containerLeadingColor: Color = contentColor,
    val containerLeadingOutlineColor: Color = containerOutlineColor,
    val containerOutlineHighlightColor: Color,
    val contentHighlightColor: Color = containerOutlineHighlightColor,
    val containerHighlightColor: Color = containerOutlineHighlightColor,
) {

    /**
     * Only the container, content and two disabled colors reach the button; outline, leading and
     * highlight colors are not carried over.
     */
    val asButtonColors: ButtonColors
        /**
         * The getter must be composable because ButtonDefaults.buttonColors is, so it can only be
         * read during composition.
         */
        @Composable
        get() {
            return ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            )
        }

    /**
     * Compares every field, including defaulted ones, so two instances built with different
     * arguments are equal when their resolved colors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BubbleColors) {
            return false
        }

        val otherColors = other

        if (this.containerColor != otherColors.containerColor)
            return false
        if (this.contentColor != otherColors.contentColor)
            return false
        if (this.disabledContainerColor != otherColors.disabledContainerColor)
            return false
        if (this.disabledContentColor != otherColors.disabledContentColor)
            return false
        if (this.containerOutlineColor != otherColors.containerOutlineColor)
            return false
        if (this.containerLeadingColor != otherColors.containerLeadingColor)
            return false
        if (this.containerLeadingOutlineColor != otherColors.containerLeadingOutlineColor)
            return false
        if (this.containerOutlineHighlightColor != otherColors.containerOutlineHighlightColor)
            return false
        if (this.contentHighlightColor != otherColors.contentHighlightColor)
            return false
        if (this.containerHighlightColor != otherColors.containerHighlightColor)
            return false

        return true
    }

    /**
     * Combines the same ten fields in order with the usual 31 multiplier, keeping equal instances
     * at equal hashes; a change to the fields must update equals, hashCode and toString together.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + containerOutlineColor.hashCode()
        result = 31 * result + containerLeadingColor.hashCode()
        result = 31 * result + containerLeadingOutlineColor.hashCode()
        result = 31 * result + containerOutlineHighlightColor.hashCode()
        result = 31 * result + contentHighlightColor.hashCode()
        result = 31 * result + containerHighlightColor.hashCode()
        return result
    }

    override fun toString(): String =
        "BubbleColors(containerColor=$containerColor, contentColor=$contentColor, disabledContainerColor=$disabledContainerColor, disabledContentColor=$disabledContentColor, containerOutlineColor=$containerOutlineColor, containerLeadingColor=$containerLeadingColor, containerLeadingOutlineColor=$containerLeadingOutlineColor, containerOutlineHighlightColor=$containerOutlineHighlightColor, contentHighlightColor=$contentHighlightColor, containerHighlightColor=$containerHighlightColor)"
}
