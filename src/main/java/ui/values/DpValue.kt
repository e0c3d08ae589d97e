/*
 * Wraps an Int dp amount as its own type, compared by value.
 */
package ui.values

data class DpValue (val dpValue : Int)
