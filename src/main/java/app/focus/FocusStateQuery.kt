/*
 * Two yes/no focus queries, implemented by this package's FocusState enum.
 */
package app.focus

interface FocusStateQuery {
    fun isFocused(): Boolean
    fun isActiveOrParent(): Boolean
}
