/*
 * Pairs a class descriptor with an optional parent owner name, passing the receiver type and
 * receiver context up to ClassifierContext.
 */
package classcontext

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.name.Name as ContextOwner
import org.jetbrains.kotlin.descriptors.ClassDescriptor

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val parentContext: ContextOwner?,
    receiverContext: ReceiverContext?
) : ClassifierContext(receiverType, receiverContext), ContextProvider {
    /**
     * The private descriptor is read only here.
     */
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
