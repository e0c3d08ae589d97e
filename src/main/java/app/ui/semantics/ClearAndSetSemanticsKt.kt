package app.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import d3.L

/**
 * Adds a semantics block that runs L() on this modifier chain.
 */
fun Modifier.clearAndSetSemantics(): Modifier = this.semantics { L() }
