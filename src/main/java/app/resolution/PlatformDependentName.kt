package app.resolution

import org.jetbrains.kotlin.name.FqName

/**
 * The fully qualified name of the PlatformDependent annotation.
 */
val platformDependentFqName: FqName = FqName("kotlin.internal.PlatformDependent")
