package app.resolution

import descriptors.ClassDescriptor
import name.ClassId
import name.FqName
import name.Name

/**
 * PackageClassProvider abstracts access to package-level class discovery.
 */
interface PackageClassProvider {
    /**
     * Returns all class descriptors in the given package.
     */
    fun getClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>

    /**
     * Checks if the given package has a class with the given name.
     */
    fun hasTopLevelClass(packageFqName: FqName, name: Name): Boolean
    /**
     * Looks up a class by its [classId], or null if not found.
     */
    fun findClass(classId: ClassId): ClassDescriptor?

}
