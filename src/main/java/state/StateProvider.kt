/*
 * Interface for anything that supplies an empty ProvidedState value.
 */
package state

interface StateProvider {
    val emptyState: ProvidedState
}
