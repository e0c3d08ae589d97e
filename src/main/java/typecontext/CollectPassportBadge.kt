package typecontext

import org.jetbrains.kotlin.types.KotlinType

/**
 * A receiver that stands in a context with its type.
 */
interface CollectPassportBadge {
    val type: KotlinType
}
