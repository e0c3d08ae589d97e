package app.resolution

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ConstructorDescriptor
import org.jetbrains.kotlin.descriptors.FunctionDescriptor
import org.jetbrains.kotlin.name.Name
import org.jetbrains.kotlin.types.KotlinType

/**
 * MemberProvider abstracts the discovery of class members:
 * - supertypes
 * - nested classes
 * - constructors
 * - functions
 */
interface MemberProvider {
    /**
     * Returns the supertypes of the given class.
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Returns the names of nested classes of the given class.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns the constructors of the given class.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

    /**
     * Returns the functions by the given name from the given class.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

    /**
     * Empty implementation that returns no members.
     */
    object EmptyMemberProvider : MemberProvider {
        // Every lookup ignores its arguments and returns an empty list, so any class resolved
        // through this provider has no supertypes, nested classes, constructors or functions.
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> = emptyList()

        // Lookups by any name find nothing, including names the class actually declares.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> = emptyList()
    }
}
