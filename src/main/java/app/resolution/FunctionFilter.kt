package app.resolution

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.FunctionDescriptor

/**
 * Interface for filtering functions based on their descriptor.
 */
interface FunctionFilter {

    /** Determines if a function descriptor is accepted. */
    fun isFunctionAccepted(
        classDescriptor: ClassDescriptor,
        functionDescriptor: FunctionDescriptor,
    ): Boolean

    /** Implementation that accepts all functions. */
    object AllowAllFunctions : FunctionFilter {
        /**
         * Accepts every function whatever its class or annotations.
         */
        override fun isFunctionAccepted(
            classDescriptor: ClassDescriptor,
            functionDescriptor: FunctionDescriptor,
        ): Boolean = true
    }

    /** Implementation accepting only functions not annotated as PlatformDependent. */
    object ExcludePlatformDependent : FunctionFilter {
        override fun isFunctionAccepted(
            classDescriptor: ClassDescriptor,
            functionDescriptor: FunctionDescriptor,
        ): Boolean {
            // The class is ignored; only an annotation named kotlin.internal.PlatformDependent
            // excludes a function, so unannotated functions always pass.
            return !functionDescriptor.annotations.hasAnnotation(
                platformDependentFqName
            )
        }
    }
}
