package app.pointericon

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.o1_2
import z2.h_2
import z2.i_2
import z2.j1_2
import z2.r1_2
import z2.s1_2
import z2.t1_2

class PointerHoverIconModifierNode(icon: PointerIcon, overrideDescendants: Boolean) :
    Modifier.Node(),
    s1_2,
    j1_2,
    h_2 {

    var icon: PointerIcon = icon
        set(value) {
            // An equal icon is ignored, so assigning the same value again never sets the pointer a
            // second time.
            if (field != value) {
                field = value
                // When not hovered, nothing is set now, and the next enter event picks up the new
                // icon.
                if (hovered) {
                    // Pointer is currently hovering. Use the new value
                    applyHoverIcon()
                }
            }
        }

    var overrideDescendants: Boolean = overrideDescendants
        set(value) {
            if (field != value) {
                field = value
                if (overrideDescendants) {
                    if (hovered) {
                        // Pointer is currently hovering - apply the hover icon
                        applyPointerIcon()
                    }
                } else {
                    // This should no longer override descendants. Therefore, a hovered
                    // descendant may provide the icon instead.
                    if (hovered) {
                        // A hovered descendant, if one exists, now supplies the icon instead of
                        // this node.
                        applyIconFromAncestor()
                    }
                }
            }
        }

    private val traverseKey = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    private var hovered = false
    /**
     * This is looked up again on every access. When it is null, every set and reset is skipped.
     */
    private val iconSetter: PointerIconSetter?
        get() = i_2.a(this, o1_2.k())

    /** Sets the hover icon back to the default. */
    private fun resetPointerIcon() {
        iconSetter?.set(null)
    }

    /** Sets the hover icon to the current modifier. */
    private fun applyPointerIcon() {
        // If there is a modifier higher up that overrideDescendants, it gets the hover.
        val hoverIcon = findHoverAncestor()?.icon ?: icon
        // A hovered ancestor that overrides descendants wins over this node's own icon.
        iconSetter?.set(hoverIcon)
    }

    /**
     * Updates the pointer icon when the hover status of this node has changed. Walks up the
     * ancestors to pick the hovered node whose icon should be applied; if none is hovered, the
     * icon is reset.
     */
    private fun updatePointerIconOnHover() {
        var lastModifier: PointerHoverIconModifierNode? = null

        t1_2.a(this) { ancestor ->
            // Take the first hovered ancestor, then any later hovered one that overrides children
            if (lastModifier == null && ancestor.hovered) {
                lastModifier = ancestor
            } else if (lastModifier != null && ancestor.overrideDescendants && ancestor.hovered
            ) {
                lastModifier = ancestor
            }
            true
        }

        // When no hovered node is found, null restores the default icon.
        lastModifier?.apply { applyPointerIcon() } ?: resetPointerIcon()
    }

    /**
     * Applies the pointer icon from this node or, when it doesn't override descendants, from the
     * hovered descendant found by [findOverridingAncestor], if there is one.
     */
    private fun applyIconFromAncestor() {
        if (!hovered) {
            return
        }
        (if (overrideDescendants) this else findOverridingAncestor() ?: this).applyPointerIcon()
    }

    /** Checks whether the icon should be applied to this node. */
    private fun applyHoverIcon() {
        var applyIcon = true
        // If this modifier overrides descendants, it automatically gets the hover. If it doesn't,
        // check to see if any of its descendants are also hovered.
        if (!overrideDescendants) {
            // Any single hovered descendant is enough to keep its icon, so the walk stops at the
            // first one found.
            t1_2.d(this) { descendant ->
                when {
                    descendant.hovered -> {
                        applyIcon = false
                        r1_2.CancelTraversal
                    }
                    else -> r1_2.ContinueTraversal
                }
            }
        }

        if (applyIcon) {
            applyPointerIcon()
        }
    }

    /**
     * Walks the descendants and returns the last hovered one, without entering the subtree of a
     * hovered descendant that overrides its own descendants. Returns null if none is hovered.
     */
    private fun findOverridingAncestor(): PointerHoverIconModifierNode? {
        var result: PointerHoverIconModifierNode? = null

        t1_2.d(this) { descendant ->
            when {
                descendant.hovered -> {
                    result = descendant
                    when {
                        // The overriding node is still kept as the result, but its own hovered
                        // children cannot replace it.
                        descendant.overrideDescendants -> {
                            // The descendants of an overriding node are not considered.
                            r1_2.SkipSubtreeAndContinueTraversal
                        }
                        else -> {
                            r1_2.ContinueTraversal
                        }
                    }
                }
                else -> {
                    r1_2.ContinueTraversal
                }
            }
        }
        return result
    }

    private fun findHoverAncestor(): PointerHoverIconModifierNode? {
        // See if there is a hovered ancestor that overrides hover descendants.
        // If there isn't one, this node's own icon is used.
        var result: PointerHoverIconModifierNode? = null

        t1_2.a(this) { ancestor ->
            if (ancestor.overrideDescendants && ancestor.hovered) {
                result = ancestor
            }
            true
        }

        return result
    }

    override fun S1() {
        // Cleared before the update so this node cannot be chosen as the hovered one.
        hovered = false
        updatePointerIconOnHover()
        super.S1()
    }

    // Only enter and exit events are handled, so there is nothing to cancel.
    override fun V0() {}

    override fun k1(pointerEvent: GetReservation, pass: Reservation, bounds: Long) {
        // Only the Main pass is acted on, so each enter or exit is handled once per event.
        if (pass == Reservation.Main) {
            when {
                pointerEvent.eventType().matches(PointerEventType.Companion.enter()) -> {
                    // Set before applying, so that hover checks elsewhere in the tree see this
                    // node as hovered.
                    hovered = true
                    applyHoverIcon()
                }
                pointerEvent.eventType().matches(PointerEventType.Companion.exit()) -> {
                    // Cleared first so the ancestor walk skips this node when picking the next
                    // icon.
                    hovered = false
                    updatePointerIconOnHover()
                }
            }
        }
    }

    override fun F(): String = traverseKey
}
