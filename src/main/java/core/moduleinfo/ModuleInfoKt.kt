/*
 * Unwraps a module info one level; other module infos return themselves.
 */
package core.moduleinfo

public fun ModuleInfo.unwrap(): ModuleInfo {
  return when (this) {
                                    is ModuleInfoWrapper -> unwrap()
    else -> this@unwrap
  }
}
