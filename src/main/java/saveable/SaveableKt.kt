package saveable

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Create the new instance of [SaveableRegistry].
 *
 * @param restoredValues values which were previously returned from [SaveableRegistry.saveAll] and
 * which were saved using some persistence mechanism. Once we restore the registry we will be
 * able to restore values associated with the corresponding keys.
 * @param canBeSaved lambda to be invoked to check if some value can be stored by this registry
 */
fun createRegistry(
    restoredValues: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableRegistry = ValueRegistry(restoredValues, canBeSaved)

/**
 * Statically provided composition local holding the current [SaveableRegistry].
 * It holds no registry unless one is provided.
 */
val registryHolder = staticCompositionLocalOf(DefaultRegistryProvider())
