package saveable

/**
 * Scope used by [Saver]. You can use [canBeSaved]
 * method to check that value that you're planning to save can actually be saved by this
 * registry.
 */
interface SaverScope {
    /**
     * @return `true` if the provided [value] can be saved and `false` otherwise.
     */
    fun canBeSaved(value: Any): Boolean
}
