/*
 * Receiver context bound to a class descriptor that carries an optional custom label name; the
 * receiver type and original pass to ReceiverContext unchanged.
 */
package typecontext

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.name.Name
import org.jetbrains.kotlin.types.KotlinType

class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val customLabelName: Name?,
    original: CollectPassportBadge?
) : ReceiverContext(receiverType, original), CustomLabelHolder {

    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
