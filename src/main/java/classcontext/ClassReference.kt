package classcontext

import org.jetbrains.kotlin.descriptors.ClassDescriptor

/**
 * A receiver that refers to a class.
 */
interface ClassReference : ReceiverContext {
    val classDescriptor: ClassDescriptor
}
