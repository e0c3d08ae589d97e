package app.resolution

import name.FqName

/**
 * The fully qualified name of the PlatformDependent annotation.
 */
val platformDependentFqName: FqName = FqName("kotlin.internal.PlatformDependent")
