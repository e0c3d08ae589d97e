package app.resolution

import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.types.SimpleType

/**
 * TypeRefiner abstracts the refinement of Kotlin types.
 */
interface TypeRefiner {
    /**
     * Refines the given type for the specified class.
     * 
     * @param classId The ID of the class for which to refine the type
     * @param computedType The type to be refined
     * @return The refined type
     */
    fun refineType(classId: ClassId, computedType: SimpleType): SimpleType

    /**
     * Implementation that returns the computed type unchanged.
     */
    object IdentityTypeRefiner : TypeRefiner {
        /**
         * Returns the same instance it was given and ignores the class id, so refinement never
         * changes a type.
         */
        override fun refineType(classId: ClassId, computedType: SimpleType): SimpleType {
            return computedType
        }
    }
}
