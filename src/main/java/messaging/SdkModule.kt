/*
 * Lists the SDK modules, each paired with its package name.
 */
package messaging

public enum class SdkModule(public val packageName: String) {
    SMI("smi"),
    COMMON("common"),
    NETWORK("network"),
    CORE("core"),
    UI("ui")
}
