package typecontext

import org.jetbrains.kotlin.types.KotlinType

/**
 * A receiver of a given type; a receiver made without an original is its own original.
 */
abstract class ReceiverContext(
    protected val receiverType: KotlinType,
    original: CollectPassportBadge?
) : CollectPassportBadge {
    val original: CollectPassportBadge = original ?: this

    override val type: KotlinType
        get() = receiverType
}
