/*
 * Sealed state type whose only case here is EmptyState.
 */
package state

sealed interface StateHolder {
    object EmptyState : StateHolder
}
