/*
 * Supplies the module class by looking up the standard Any class across the module and its
 * dependencies, returning null when that lookup finds nothing.
 */
package sealedclasses

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.descriptors.findClassAcrossModuleDependencies
import org.jetbrains.kotlin.name.StandardClassIds

private object ModuleSealedClassProvider : ModuleClassProvider {
    override fun getModuleClass(moduleDescriptor: ModuleDescriptor): ClassDescriptor? {
        return moduleDescriptor.findClassAcrossModuleDependencies(StandardClassIds.Any)
    }
}
