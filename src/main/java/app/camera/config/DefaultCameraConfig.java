package app.camera.config;

import androidx.camera.core.impl.Quirk;

/** Marker interface for camera configurations. */
public interface DefaultCameraConfig extends Quirk {
}
