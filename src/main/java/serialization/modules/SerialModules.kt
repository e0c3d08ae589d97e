/*
 * Top-level shortcut that returns the shared empty module from EmptyModuleHolder.
 */
package serialization.modules

fun getEmptyModule(): SerializersModule {
    return EmptyModuleHolder.getEmptyModule()
}
