package classcontext

import types.KotlinType
import contexts.ContextOwner
import descriptors.ClassDescriptor

/**
 * Context for a class body; the receiver type and receiver context are handed to
 * ClassifierContext.
 */
class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val parentContext: ContextOwner?,
    receiverContext: ReceiverContext?
) : ClassifierContext(receiverType, receiverContext), ContextProvider {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
