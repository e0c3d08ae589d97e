package typecontext

import descriptors.ClassDescriptor
import name.Name
import types.KotlinType

class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val customLabelName: Name?,
    original: CollectPassportBadge?
) : ReceiverContext(receiverType, original), CustomLabelHolder {

    /**
     * Starts with the type, unlike DeclarationReceiverContext, which prints only its descriptor.
     */
    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
