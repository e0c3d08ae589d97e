package classcontext

import org.jetbrains.kotlin.types.KotlinType

/**
 * A receiver of the given type; one made without a receiver context is its own original.
 */
abstract class ClassifierContext(
    private val receiverType: KotlinType,
    receiverContext: ReceiverContext?
) : ReceiverContext {
    val original: ReceiverContext = receiverContext ?: this

    override val type: KotlinType
        get() = receiverType
}
