package typecontext

import descriptors.ClassDescriptor

/**
 * Implementers expose a class descriptor on top of the base contract.
 */
interface ClassDescriptorHolder : CollectPassportBadge {
    val classDescriptor: ClassDescriptor
}
