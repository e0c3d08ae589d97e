package sealedclasses

import org.jetbrains.kotlin.descriptors.ClassDescriptor

/**
 * Finds the subclasses of a sealed class; deep also searches below the class's own package level.
 */
abstract class SealedClassInheritorsProvider {
    abstract fun getSealedSubclasses(sealedClass: ClassDescriptor, deep: Boolean): Collection<ClassDescriptor>
}
