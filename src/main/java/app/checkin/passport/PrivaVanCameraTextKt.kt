/*
 * Wraps a PrivaVanCameraText's current field values as lookup keys in a DataSourceLoader.
 */
package app.checkin.passport

import app.async.DataSourceLoader

public fun PrivaVanCameraText.toAsyncBuilder(): DataSourceLoader<PrivaVanCameraText> = PrivaVanCameraTextAsyncBuilder(
    title = this.title,
    description = this.description,
    skipButton = this.skipButton
)
