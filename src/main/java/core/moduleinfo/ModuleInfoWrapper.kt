/*
 * Marks module infos that wrap another one and can return it.
 */
package core.moduleinfo

public interface ModuleInfoWrapper : ModuleInfo {
  public fun unwrap(): ModuleInfo
}
