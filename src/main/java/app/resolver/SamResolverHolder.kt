package app.resolver

import descriptors.ClassDescriptor
import storage.Cache
import storage.StorageManager
import types.KotlinType2

class SamResolverHolder(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamResolver {
    private val resolvers = samWithReceiverResolvers
    /**
     * Results are cached per class descriptor, and a null result is cached too.
     */
    private val cache: Cache<ClassDescriptor, KotlinType2?> = storageManager.createCache()
}
