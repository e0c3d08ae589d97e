/*
 * Refers to a class through its descriptor, which yields the type and alone decides equals and
 * hashCode.
 */
package classcontext

import org.jetbrains.kotlin.types.SimpleType
import org.jetbrains.kotlin.descriptors.ClassDescriptor

open class ClassRef(
    final override val classDescriptor: ClassDescriptor,
    original: ClassRef?
) : ReceiverContext, ClassReference {

    /**
     * Falls back to this instance, so it is never null.
     */
    private val original: ClassRef = original ?: this
    private val typeDescriptor: ClassDescriptor = classDescriptor

    override val type: SimpleType
        get() = classDescriptor.defaultType

    /**
     * A null or non-ClassRef other compares unequal.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassRef)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{$type}"
    }
}
