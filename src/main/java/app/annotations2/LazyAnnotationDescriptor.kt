/*
 * Describes an annotation built from a name and an argument map, with no source element. Its type
 * is resolved from the built-in classes only when it is first read.
 */
package app.annotations2

import org.jetbrains.kotlin.resolve.constants.ConstantValue
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.name.Name as ContextOwner
import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.descriptors.SourceElement
import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor

class LazyAnnotationDescriptor(
        private val builtIns: KotlinBuiltIns,
        override val fqName: FqName,
        override val allValueArguments: Map<ContextOwner, ConstantValue<*>>,
        private val explicit: Boolean = false
) : AnnotationDescriptor {
    override val source: SourceElement get() = SourceElement.NO_SOURCE

    /**
     * The built-ins lookup runs on first access, not at construction. PUBLICATION mode lets racing
     * threads each compute it but keeps only the first published result.
     */
    private val typeLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        builtIns.getBuiltInClassByFqName(fqName).defaultType
    }

    override val type: KotlinType by typeLazy
}
