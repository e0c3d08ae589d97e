package saveable

/**
 * Implementations of this interface will need to provide the ability to
 * save and restore a value of a given type ([Original]) into a type that can be saved ([Saveable]).
 *
 * @param Original Type of the original value.
 * @param Saveable Type that can be saved.
 */
interface Saver<Original, Saveable : Any> {

    /**
     * Function to save the data of type [Original] within the receiving [SaverScope].
     *
     * @param value The value of the original data.
     *
     * @return The saved data.
     */
    fun SaverScope.save(value: Original): Saveable?

    /**
     * Function to recreate the data of type [Original] from the saved data.
     * @param value that needs to be transformed back into the original value.
     * @return [Original] effectively restored from the [value]
     */
    fun restore(value: Saveable): Original?
}
