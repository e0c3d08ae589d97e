package classcontext

import org.jetbrains.kotlin.name.Name

/**
 * A receiver that may carry the label name of its parent context.
 */
interface ContextProvider : ReceiverContext {
    val parentContext: Name?
}
