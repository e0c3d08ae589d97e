/*
 * Holds a customer identity built up through setters, plus a list of pending named events, and
 * hands each out once. consumeIdentity returns all three identity values as a triple and then
 * clears the customer id and reference code. drainEvents returns the queued events and empties the
 * list. The secondary customer id survives both consumeIdentity and clear.
 */
package app.eventqueue

import kotlin.Triple as KeycardReminder

class EventQueue {
    private var customerId: String? = null
    private var secondaryCustomerId: String? = null
    private var socialLoginReferenceCode: String? = null
    private val pendingEvents = ArrayList<EventQueueItem>()

    fun clear() {
        customerId = null
        socialLoginReferenceCode = null
        pendingEvents.clear()
    }

    /**
     * True once the customer id and reference code are set, even without a secondary id, in which
     * case consumeIdentity still returns null.
     */
    fun isComplete(): Boolean {
        return customerId != null && socialLoginReferenceCode != null
    }

    // Returns null unless all three values are set; the secondary customer id is kept afterwards.
    fun consumeIdentity(): KeycardReminder<String, String, String>? {
        val customerId = customerId ?: return null
        val secondaryCustomerId = secondaryCustomerId ?: return null
        val socialLoginReferenceCode = socialLoginReferenceCode ?: return null
        this.customerId = null
        this.socialLoginReferenceCode = null
        return KeycardReminder(customerId, secondaryCustomerId, socialLoginReferenceCode)
    }

    fun drainEvents(): List<EventQueueItem> {
        // Copies the events before removing them, so the returned list stays intact after the
        // queue is emptied.
        val out = ArrayList<EventQueueItem>()
        out.addAll(pendingEvents)
        pendingEvents.removeAll(out)
        return out
    }

    fun setCustomerId(customerId: String) {
        this.customerId = customerId
    }

    fun enqueueEvent(eventName: String, params: Map<String, String>) {
        pendingEvents.add(EventQueueItem(eventName, params))
    }

    fun setSecondaryCustomerId(customerId: String) {
        secondaryCustomerId = customerId
    }

    fun setSocialLoginReferenceCode(socialLoginReferenceCode: String) {
        this.socialLoginReferenceCode = socialLoginReferenceCode
    }

    fun getPendingEventCount(): Int {
        return pendingEvents.size
    }
}
