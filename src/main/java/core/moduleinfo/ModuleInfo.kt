package core.moduleinfo

import vd1.e0_2
import we1.f_2

public interface ModuleInfo {
  public val name: f_2

  public fun nameString(): String {
    return name.f()
  }
  
  public companion object ModuleInfoKeys {
    /**
     * This is the key that the f0_2.moduleInfo property reads.
     */
    public val moduleInfoKey: e0_2<ModuleInfo> = e0_2("ModuleInfo")
  }
}
