package app.descriptors.filter

import app.resolution.platformDependentFqName
import org.jetbrains.kotlin.name.FqName

/**
 * The annotation that NotAnnotatedFilter rejects: kotlin.internal.PlatformDependent.
 */
object FilterAnnotation {
    fun fqName(): FqName = platformDependentFqName
}
