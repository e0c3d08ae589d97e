package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.j0_2;
import androidx.camera.core.o1_2;

import app.camera.config.CameraConfigs;
import app.camera.config.CameraQuirkConfig;

public class CaptureFormatChecker {

    public boolean isEnabled() {
        CameraQuirkConfig cameraQuirkConfig = CameraConfigs.getConfig(CameraQuirkConfig.class);
        // A missing config counts as enabled.
        return (cameraQuirkConfig == null || cameraQuirkConfig.isSupported(j0_2.h));
    }

    public boolean isJpegCompatible(@NonNull o1_2 imageProxy) {
        // 256 is ImageFormat.JPEG, and both checks must pass.
        return (isEnabled() && imageProxy.getFormat() == 256);
    }
}
