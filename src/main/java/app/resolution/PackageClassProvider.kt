package app.resolution

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.name.Name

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
