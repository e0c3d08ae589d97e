package classcontext

import types.KotlinType
import contexts.ContextOwner
import descriptors.DeclarationDescriptor

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val parentContext: ContextOwner?,
    receiverContext: ReceiverContext?
) : ClassifierContext(receiverType, receiverContext), ContextProvider {
    /**
     * Unlike ClassContext, this string omits the receiver type and shows only the declaration
     * descriptor.
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
