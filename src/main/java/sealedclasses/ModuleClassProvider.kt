package sealedclasses

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ModuleDescriptor

/**
 * Gives the class that a module resolves for a provider, or null when the module has none.
 */
interface ModuleClassProvider {
    fun getModuleClass(moduleDescriptor: ModuleDescriptor): ClassDescriptor?
}
