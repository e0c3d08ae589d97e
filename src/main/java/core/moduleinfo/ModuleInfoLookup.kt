/*
 * Reads the module info attached to a module descriptor under the shared capability key.
 */
package core.moduleinfo

import org.jetbrains.kotlin.descriptors.ModuleCapability
import org.jetbrains.kotlin.descriptors.ModuleDescriptor

private val isJdkKey: ModuleCapability<Boolean> = ModuleCapability("IsJdk")

public val ModuleDescriptor.moduleInfo: ModuleInfo?
  get() = getCapability(ModuleInfo.moduleInfoKey)
