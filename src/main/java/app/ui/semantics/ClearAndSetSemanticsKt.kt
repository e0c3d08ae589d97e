package app.ui.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

/**
 * Adds a semantics block that runs invisibleToUser() on this modifier chain.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.clearAndSetSemantics(): Modifier = this.semantics { invisibleToUser() }
