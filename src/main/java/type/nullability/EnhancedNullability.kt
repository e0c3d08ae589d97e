package type.nullability

import annotations.NullabilityAnnotations
import typemodel.KotlinTypeMarker
import types.TypeSystemContext

/**
 * True only when the type carries the enhanced-nullability annotation; other annotations are not
 * checked.
 */
public fun TypeSystemContext.hasEnhancedNullability(type: KotlinTypeMarker): Boolean {
    return type.hasAnnotation(NullabilityAnnotations.ENHANCED_NULLABILITY_ANNOTATION)
}
