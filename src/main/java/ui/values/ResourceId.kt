/*
 * Wraps an Int resource id as its own type, compared by value.
 */
package ui.values

data class ResourceId(val resId : Int)
