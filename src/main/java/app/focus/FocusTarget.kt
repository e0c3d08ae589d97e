package app.focus

import nodes.DelegatableNode

/**
 * Adds nothing to DelegatableNode; instances come from createFocusTarget.
 */
interface FocusTarget : DelegatableNode
