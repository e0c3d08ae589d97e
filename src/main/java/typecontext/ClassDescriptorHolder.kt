/*
 * Marks a context that exposes the ClassDescriptor it was built from.
 */
package typecontext

import org.jetbrains.kotlin.descriptors.ClassDescriptor

interface ClassDescriptorHolder : CollectPassportBadge {
    val classDescriptor: ClassDescriptor
}
