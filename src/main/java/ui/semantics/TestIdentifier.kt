package ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Tags the element for UI tests; a null identifier leaves the modifier as it is.
 */
fun Modifier.testIdentifier(identifier: String?): Modifier =
    if (identifier == null) this else testTag(identifier)
