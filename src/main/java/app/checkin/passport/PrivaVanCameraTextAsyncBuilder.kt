/*
 * Builds a PrivaVanCameraText by passing each stored key string through a suspending lookup and
 * using the three returned values.
 */
package app.checkin.passport

import app.async.DataSourceLoader

public data class PrivaVanCameraTextAsyncBuilder(
    private val title: String,
    private val description: String,
    private val skipButton: String
) : DataSourceLoader<PrivaVanCameraText> {

    /**
     * Calls source one after another: title, then description, then skipButton. If any call
     * throws, the exception propagates and no text is built.
     */
    override suspend fun fetch(source: suspend (String) -> String): PrivaVanCameraText {

        return PrivaVanCameraText(
            title = source(this.title),
            description = source(this.description),
            skipButton = source(this.skipButton)
        )
    }

    // Reports the generated builder's name rather than this class's own.
    override fun toString(): String =
        "Generated_comexampleapppresentationuicheckin_flowpassportscanningcameralsPrivaVanCameraText(title=" +
            title + ", description=" + description + ", skipButton=" + skipButton + ")"
}
