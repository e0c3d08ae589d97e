package app.camera.config;

import androidx.camera.core.impl.Quirk;

/**
 * Configuration that is always included by {@link DefaultConfigs#createDefaultConfigs()}.
 */
public class AlwaysAvailableConfig implements Quirk {
    /**
     * Unconditionally true, so createDefaultConfigs always registers this configuration.
     */
    static boolean isAvailable() {
        // Always available
        return true;
    }
}
