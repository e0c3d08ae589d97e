/*
 * Holds a composable lambda that emits nothing when invoked.
 */
package subscription.renlador.ui

import androidx.compose.runtime.Composable

object RenlaDorSingletons {
    val renlaDorContent: @Composable () -> Unit = {}
}
