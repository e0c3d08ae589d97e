/*
 * Turns three stored keys into an AccessibilityLayoutText by passing each key to a caller-supplied
 * suspend lookup and placing each result in the matching field.
 */
package app.accessibility3

import app.async.DataSourceLoader

data class AccessibilityLayoutTextBuilder(
    val backButtonLayoutLabel: String,
    val backButtonLayoutAction: String,
    val progressBarLayoutStepLabel: String,
) : DataSourceLoader<AccessibilityLayoutText> {
    /** Resolves each stored key through [source], one after another. */
    override suspend fun fetch(
        source: suspend (String) -> String,
    ): AccessibilityLayoutText =
        AccessibilityLayoutText(
            source(backButtonLayoutLabel),
            source(backButtonLayoutAction),
            source(progressBarLayoutStepLabel),
        )

    /**
     * Replaces the generated data-class format with a fixed prefix followed by the three keys, in
     * declaration order.
     */
    override fun toString(): String =
        "Generated_comcitizenmappcommon_presentationuicomponentsaccessibilityAccessibilityLayoutText(backButtonLayoutLabel=" +
            backButtonLayoutLabel + ", backButtonLayoutAction=" + backButtonLayoutAction +
            ", progressBarLayoutStepLabel=" + progressBarLayoutStepLabel + ")"
}
