/*
 * Holds the supplied receiver resolvers together with a cache, made by the storage manager, that
 * maps class descriptors to a nullable Kotlin type.
 */
package app.resolver

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import storage.Cache
import org.jetbrains.kotlin.storage.StorageManager
import org.jetbrains.kotlin.types.KotlinType as KotlinType2

class SamResolverHolder(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamResolver {
    private val resolvers = samWithReceiverResolvers
    private val cache: Cache<ClassDescriptor, KotlinType2?> = storageManager.createCache()
}
