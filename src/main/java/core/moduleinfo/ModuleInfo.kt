/*
 * Declares a named module abstraction plus a capability key for attaching it to module
 * descriptors.
 */
package core.moduleinfo

import org.jetbrains.kotlin.descriptors.ModuleCapability
import org.jetbrains.kotlin.name.Name

public interface ModuleInfo {
  public val name: Name

  public fun nameString(): String {
    return name.asString()
  }
  
  public companion object ModuleInfoKeys {
    public val moduleInfoKey: ModuleCapability<ModuleInfo> = ModuleCapability("ModuleInfo")
  }
}
