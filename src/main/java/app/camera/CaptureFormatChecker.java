/*
 * Gates a check on a registered quirk config, and accepts an image only when that gate is open and
 * the image's format code is 256.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.ImageProxy;

import app.camera.config.CameraConfigs;
import app.camera.config.CameraQuirkConfig;

public class CaptureFormatChecker {

    public boolean isEnabled() {
        CameraQuirkConfig cameraQuirkConfig = CameraConfigs.getConfig(CameraQuirkConfig.class);
        // A missing config counts as enabled, not disabled.
        return (cameraQuirkConfig == null || cameraQuirkConfig.isSupported(CaptureConfig.OPTION_ROTATION));
    }

    public boolean isJpegCompatible(@NonNull ImageProxy imageProxy) {
        return (isEnabled() && imageProxy.getFormat() == 256);
    }
}
