/*
 * Receiver context tied to any declaration descriptor, not only a class, with an optional custom
 * label; its text form shows only the declaration.
 */
package typecontext

import org.jetbrains.kotlin.descriptors.DeclarationDescriptor
import org.jetbrains.kotlin.name.Name
import org.jetbrains.kotlin.types.KotlinType

class DeclarationReceiverContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val customLabelName: Name?,
    original: CollectPassportBadge?
) : ReceiverContext(receiverType, original), CustomLabelHolder {

    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
