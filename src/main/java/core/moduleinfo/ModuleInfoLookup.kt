package core.moduleinfo

import vd1.e0_2
import vd1.f0_2

private val isJdkKey: e0_2<Boolean> = e0_2("IsJdk")

/**
 * Returns the value stored under ModuleInfo.moduleInfoKey, and the result may be null.
 */
public val f0_2.moduleInfo: ModuleInfo?
  get() = y0(ModuleInfo.moduleInfoKey)
