/*
 * Pairs a payload of any type with a flag telling whether it is still loading.
 */
package membership.menu

data class MyCmData<T>(
    val data: T,
    val isLoading: Boolean
)
