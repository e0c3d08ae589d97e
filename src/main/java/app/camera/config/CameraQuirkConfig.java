package app.camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Quirk;

/**
 * A camera quirk that tells which capture options the device honours.
 */
public interface CameraQuirkConfig extends Quirk {
    boolean isSupported(@NonNull Config.Option<?> option);
}
