/*
 * Finds the ClassDescriptor for a JavaClass by trying three routes in order. Source classes with a
 * qualified name come from the resolver cache. Nested classes are looked up recursively through
 * their outer class's member scope. Other classes are resolved through a package fragment of their
 * parent package. Null is returned when the chosen route finds nothing.
 */
package resolution.scopes

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.load.java.structure.JavaClass
import org.jetbrains.kotlin.load.java.components.JavaResolverCache
import org.jetbrains.kotlin.load.java.lazy.descriptors.LazyJavaPackageFragment
import resolution.java.SourceKind
import org.jetbrains.kotlin.incremental.components.NoLookupLocation
import org.jetbrains.kotlin.descriptors.PackageFragmentProvider

class ClassDescriptorResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {

    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
            val javaClassFqName = javaClass.fqName

            // Both conditions are needed, so a source class without a qualified name falls through
            // to the nested-class and package routes.
            if (javaClassFqName != null && javaClass.sourceKind == SourceKind.SOURCE) {
                return javaResolverCache.getClassResolvedFromSource(javaClassFqName)
            }

            // Nested class: resolved through the member scope of its outer class
            val outerClass = javaClass.outerClass
            if (outerClass != null) {
                // Recursion climbs the outer-class chain, and each level may resolve by any of the
                // three routes. A null outer descriptor makes the whole result null.
                val outerClassDescriptor = resolveClassDescriptor(outerClass)
                val memberScope = outerClassDescriptor?.getMemberScope()
                // A classifier that is not a ClassDescriptor is turned into null by the safe cast.
                return memberScope?.getContributedClassifier(
                    javaClass.name,
                    NoLookupLocation.FROM_JAVA_LOADER
                ) as? ClassDescriptor
            }

            if (javaClassFqName == null) return null

            // For a name like a.b.C the parent is a.b. Only the first fragment returned is
            // consulted, and an empty list yields null.
            val fragments = packageFragmentProvider.getPackageFragments(javaClassFqName.parent())
            val lazyJavaPackageFragment: LazyJavaPackageFragment? =
                fragments.firstOrNull() as LazyJavaPackageFragment?
            return lazyJavaPackageFragment?.resolveClass(javaClass)
        }
}
