/*
 * Declares hooks that supply further method names, constructors, functions and nested classifiers
 * for the class described by a ClassDescriptor. Each method is asked about one class. getFunctions
 * also takes a ContextOwner, the same type getMethodNames returns, to choose which functions to
 * give back. Nested classifiers come back as KotlinType values.
 */
package app.descriptors.filter

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ConstructorDescriptor
import org.jetbrains.kotlin.descriptors.FunctionDescriptor
import org.jetbrains.kotlin.name.Name as ContextOwner
import org.jetbrains.kotlin.types.KotlinType

public interface ExtraMembersProvider {

    public fun getMethodNames(classDescriptor: ClassDescriptor): Collection<ContextOwner>

    public fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

    public fun getFunctions(name: ContextOwner, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

    public fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Default provider that adds nothing: all four methods return an empty list whatever class or
     * name they get.
     */
    public object NoExtraMembers : ExtraMembersProvider {
        override fun getMethodNames(classDescriptor: ClassDescriptor): Collection<ContextOwner> = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> = emptyList()

        override fun getFunctions(name: ContextOwner, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> = emptyList()

        override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()
    }
}
