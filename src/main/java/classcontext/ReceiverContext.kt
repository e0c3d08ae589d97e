package classcontext

import org.jetbrains.kotlin.types.KotlinType

/**
 * A receiver value with its type.
 */
interface ReceiverContext {
    val type: KotlinType
}
