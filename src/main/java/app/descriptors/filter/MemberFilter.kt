/*
 * Decides, for a class and one of its functions, whether the function passes. AcceptAllFilter lets
 * every function through.
 */
package app.descriptors.filter

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.FunctionDescriptor

interface MemberFilter {

    fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object AcceptAllFilter : MemberFilter {
        override fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean = true
    }

    object NotAnnotatedFilter : MemberFilter {
        override fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
            val fq = FilterAnnotation.fqName()
            // Passes only functions without the annotation named by FilterAnnotation.fqName(). The
            // class argument is ignored.
            return !functionDescriptor.annotations.hasAnnotation(fq)
        }
    }
}
