/*
 * Contract for contexts that expose the KotlinType of their receiver.
 */
package typecontext

import org.jetbrains.kotlin.types.KotlinType

interface ReceiverTypeHolder : CollectPassportBadge {
    val receiverType: KotlinType
}
