package app.camera;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.camera.core.c2_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.x1_2;
import androidx.camera.core.j3_2;

import app.camera.config.AlwaysAvailableConfig;
import app.camera.config.CameraConfigs;

import java.util.Collections;
import java.util.List;

public class EncoderOrderSorter {

    private final boolean enabled;

    public EncoderOrderSorter() {
        AlwaysAvailableConfig alwaysAvailableConfig = CameraConfigs.getConfig(AlwaysAvailableConfig.class);
        // Decided once at construction; sorting stays off for this instance when the config is
        // absent.
        this.enabled = (alwaysAvailableConfig != null);
    }

    /**
     * Ascending rank: c2_2 sorts first (0), MediaCodec and j3_2 last (2), all others between (1).
     */
    private int getCodecPriority(@NonNull p0_2 encoderProfilesProxy) {
        if (encoderProfilesProxy.e() != MediaCodec.class && encoderProfilesProxy.e() != j3_2.class) {
            if (encoderProfilesProxy.e() == c2_2.class)
                return 0;
            return 1;
        }
        return 2;
    }

    private int compareCodecPriority(x1_2.e_2 first, x1_2.e_2 second) {
        // Ranks run 0 to 2, so the difference cannot overflow.
        return getCodecPriority(first.d()) - getCodecPriority(second.d());
    }

    public void sortByCodec(@NonNull List<x1_2.e_2> surfaceConfigAndEncoderProfilesPairs) {
        if (!this.enabled)
            return;
        // Collections.sort is stable, so entries of equal rank keep their order.
        Collections.sort(surfaceConfigAndEncoderProfilesPairs, (first, second) -> EncoderOrderSorter.this.compareCodecPriority(first, second));
    }
}
