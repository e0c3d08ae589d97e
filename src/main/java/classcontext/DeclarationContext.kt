/*
 * Like ClassContext but for any declaration descriptor, exposed publicly here, with the same
 * parent owner name and superclass arguments.
 */
package classcontext

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.name.Name as ContextOwner
import org.jetbrains.kotlin.descriptors.DeclarationDescriptor

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val parentContext: ContextOwner?,
    receiverContext: ReceiverContext?
) : ClassifierContext(receiverType, receiverContext), ContextProvider {
    /**
     * Omits the receiver type from the text.
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
