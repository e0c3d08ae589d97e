/*
 * Four focus states that answer two queries. Only Active and Captured count as focused, while
 * ActiveParent also counts as active or parent, and Inactive counts as neither.
 */
package app.focus

enum class FocusState : FocusStateQuery {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    override fun isFocused(): Boolean =
        when (this) {
            Captured, Active -> true
            Inactive, ActiveParent -> false
        }

    override fun isActiveOrParent(): Boolean =
        when (this) {
            Captured, Active, ActiveParent -> true
            Inactive -> false
        }
}
