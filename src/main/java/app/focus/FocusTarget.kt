/*
 * Marker interface for focus target nodes that adds no members to DelegatableNode.
 */
package app.focus

import androidx.compose.ui.node.DelegatableNode

interface FocusTarget : DelegatableNode
