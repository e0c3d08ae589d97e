/*
 * Reorders a session's output configs so that surfaces whose container class is Preview come first
 * and MediaCodec or VideoCapture ones come last. This happens only when an AlwaysAvailableConfig
 * was registered when the sorter was built; otherwise sorting does nothing.
 */
package app.camera;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.video.VideoCapture;

import app.camera.config.AlwaysAvailableConfig;
import app.camera.config.CameraConfigs;

import java.util.Collections;
import java.util.List;

public class EncoderOrderSorter {

    private final boolean enabled;

    public EncoderOrderSorter() {
        AlwaysAvailableConfig alwaysAvailableConfig = CameraConfigs.getConfig(AlwaysAvailableConfig.class);
        // The config is read once, so later changes to the registered configs do not affect this
        // instance.
        this.enabled = (alwaysAvailableConfig != null);
    }

    /**
     * Ascending rank: Preview sorts first (0), MediaCodec and VideoCapture last (2), all others between (1).
     */
    private int getCodecPriority(@NonNull DeferrableSurface encoderProfilesProxy) {
        if (encoderProfilesProxy.getContainerClass() != MediaCodec.class && encoderProfilesProxy.getContainerClass() != VideoCapture.class) {
            if (encoderProfilesProxy.getContainerClass() == Preview.class)
                return 0;
            return 1;
        }
        return 2;
    }

    private int compareCodecPriority(SessionConfig.OutputConfig first, SessionConfig.OutputConfig second) {
        // Ranks lie in 0..2, so the difference cannot overflow. For example, Preview against
        // VideoCapture gives 0 - 2 = -2, which places Preview first.
        return getCodecPriority(first.getSurface()) - getCodecPriority(second.getSurface());
    }

    public void sortByCodec(@NonNull List<SessionConfig.OutputConfig> surfaceConfigAndEncoderProfilesPairs) {
        if (!this.enabled)
            return;
        // Collections.sort is stable, so outputs of equal rank keep their relative order. The
        // caller's list is sorted in place.
        Collections.sort(surfaceConfigAndEncoderProfilesPairs, (first, second) -> EncoderOrderSorter.this.compareCodecPriority(first, second));
    }
}
