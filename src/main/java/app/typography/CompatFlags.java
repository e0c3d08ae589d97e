/*
 * Reports a static flag, false at start, through isEnabled.
 */
package app.typography;

@Deprecated
public class CompatFlags {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
