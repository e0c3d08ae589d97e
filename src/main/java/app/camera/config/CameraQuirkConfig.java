package app.camera.config;

import android.os.Build;
import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Quirk;

/**
 * Loaded only on devices whose camera ignores the capture rotation option (Huawei Mate 20 Lite and
 * Honor 9X); there the rotation has to be read from the image's Exif data instead.
 */
public class CameraQuirkConfig implements Quirk {
    static boolean isAvailable() {
        return ("HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL))
                || ("HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL));
    }

    /** Every capture option is honoured except the rotation. */
    public boolean isSupported(@NonNull Config.Option<?> option) {
        return option != CaptureConfig.OPTION_ROTATION;
    }
}
