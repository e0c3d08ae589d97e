package app.annotations2

import constants.ConstantValue
import types.KotlinType
import builtins.KotlinBuiltIns
import name.ContextOwner
import name.FqName
import descriptors.SourceElement

class LazyAnnotationDescriptor(
        private val builtIns: KotlinBuiltIns,
        override val fqName: FqName,
        override val allValueArguments: Map<ContextOwner, ConstantValue<*>>,
        private val explicit: Boolean = false
) : AnnotationDescriptor {
    override val source: SourceElement get() = SourceElement.NO_SOURCE

    /**
     * With PUBLICATION, racing threads may each compute the type, but only the first published
     * result is kept.
     */
    private val typeLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        builtIns.getBuiltInClassByFqName(fqName).defaultType
    }

    override val type: KotlinType by typeLazy
}
