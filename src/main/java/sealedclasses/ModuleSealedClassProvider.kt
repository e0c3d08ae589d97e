package sealedclasses

import descriptors.ClassDescriptor
import descriptors.ModuleDescriptor
import descriptors.findClassAcrossModuleDependencies
import names.StandardClassIds

private object ModuleSealedClassProvider : ModuleClassProvider {
    override fun getModuleClass(moduleDescriptor: ModuleDescriptor): ClassDescriptor? {
        // Looks up Any in this module or its dependencies; null when not found.
        return moduleDescriptor.findClassAcrossModuleDependencies(StandardClassIds.Any)
    }
}
