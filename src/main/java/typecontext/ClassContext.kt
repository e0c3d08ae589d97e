/*
 * Wraps a ClassDescriptor as a context whose type is that descriptor's default type. Equality and
 * hash code use only the descriptor, so two contexts built over the same class compare equal
 * whatever original each was given. The text form prints the type inside Class{...}.
 */
package typecontext

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.types.KotlinType as KotlinType2

open class ClassContext (
    final override val classDescriptor: ClassDescriptor,
    original: ClassContext?
) : CollectPassportBadge, ClassDescriptorHolder {

    private val original: ClassContext = original ?: this

    private val descriptor: ClassDescriptor = classDescriptor

    override val type: KotlinType2
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean =
        classDescriptor == (other as? ClassContext)?.classDescriptor

    override fun hashCode(): Int =
        classDescriptor.hashCode()

    override fun toString(): String = "Class{$type}"
}
