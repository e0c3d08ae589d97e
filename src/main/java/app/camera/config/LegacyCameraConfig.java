package app.camera.config;

import androidx.camera.core.impl.Quirk;

/** Marker interface for legacy camera configurations. */
public interface LegacyCameraConfig extends Quirk {
}
