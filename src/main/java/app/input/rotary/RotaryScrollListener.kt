/*
 * Contract for a Compose DelegatableNode that receives rotary scroll events through a main handler
 * and a fallback handler, each returning a Boolean.
 */
package app.input.rotary

import androidx.compose.ui.node.DelegatableNode as OutletType

interface RotaryScrollListener : OutletType {
    fun handleRotaryEvent(event: RotaryScrollEvent): Boolean
    fun handleRotaryEventFallback(event: RotaryScrollEvent): Boolean
}
