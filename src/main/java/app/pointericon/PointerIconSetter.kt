/*
 * Fun interface that sets the pointer icon; hover code passes null to reset it.
 */
package app.pointericon

internal fun interface PointerIconSetter {
    fun set(value: PointerIcon?)
}
