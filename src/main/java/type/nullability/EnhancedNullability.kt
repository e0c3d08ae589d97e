/*
 * Tells whether a type carries the enhanced-nullability annotation, checked through the backend
 * type-system context.
 */
package type.nullability

import org.jetbrains.kotlin.load.java.JvmAnnotationNames as NullabilityAnnotations
import org.jetbrains.kotlin.types.model.KotlinTypeMarker
import org.jetbrains.kotlin.types.TypeSystemCommonBackendContext as TypeSystemContext

public fun TypeSystemContext.hasEnhancedNullability(type: KotlinTypeMarker): Boolean {
    // Only the annotation is checked; the type's own nullability is never consulted.
    return type.hasAnnotation(NullabilityAnnotations.ENHANCED_NULLABILITY_ANNOTATION)
}
