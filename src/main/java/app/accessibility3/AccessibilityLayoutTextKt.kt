/*
 * Copies the three texts, as keys, into a builder so that fetch can resolve them.
 */
package app.accessibility3

import app.async.DataSourceLoader

fun AccessibilityLayoutText.toBuilder(): DataSourceLoader<AccessibilityLayoutText> =
    AccessibilityLayoutTextBuilder(
        backButtonLayoutLabel,
        backButtonLayoutAction,
        progressBarLayoutStepLabel,
    )
