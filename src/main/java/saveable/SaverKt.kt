package saveable

/**
 * The auto generated [Saver] for types that can be saved by a [SaveableRegistry].
 * When saving, it will put the original value directly to the registry and it
 * is up to the registry to either save it in place or throw an exception.
 */
private val autoSaver: Saver<Any?, Any> = createSaver(
    save = { it },
    restore = { it }
)

/**
 * Helper function to create a [Saver] by providing functions for saving and
 * restoring the custom data type.
 *
 * @param save Block to be called to save the data.
 * @param restore Block to be called to restore the data.
 *
 * @return A [Saver] that can handle the custom type.
 */
fun <Original, Saveable : Any> createSaver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original
): Saver<Original, Saveable> {
    // The lambda restore returns a non-null Original, which is widened here to the interface's
    // nullable result.
    return object : Saver<Original, Saveable> {
        /**
         * The block runs with the scope as receiver, so it can call canBeSaved before returning.
         */
        override fun SaverScope.save(value: Original): Saveable? = save.invoke(this, value)

        override fun restore(value: Saveable): Original? = restore.invoke(value)
    }
}

/**
 * Constructs the default [Saver] for the objects that can be stored by the registry.
 */
fun <T>getAutoSaver(): Saver<T, Any> = autoSaver as Saver<T, Any>
