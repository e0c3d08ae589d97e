/*
 * Event flow of ChatEvent that adds no members of its own.
 */
package viewmodel

import app.chat.event.ChatEvent
import app.util.EventFlow

internal class EmptyStateViewModel : EventFlow<ChatEvent>() {

}
