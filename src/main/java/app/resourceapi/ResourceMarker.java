package app.resourceapi;

/**
 * Marker interface.
 */
public interface ResourceMarker {
}
