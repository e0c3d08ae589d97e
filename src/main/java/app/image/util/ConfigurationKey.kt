package app.image.util

import android.content.res.Configuration

/**
 * The parts of a device configuration that change what a resource URI resolves to: the night mode
 * and the screen density.
 */
fun configurationKey(configuration: Configuration): String =
    "${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}-${configuration.densityDpi}"
