/*
 * Picks the payment session with the requested id from a list and maps its status text to a domain
 * status.
 */
package cm

import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionPaymentSessionsEntity
import app.subscription.domain.SubscriptionPaymentSession
import app.subscription.domain.SubscriptionPaymentStatus

class SubscriptionPaymentSessionMapper {

    suspend fun findPaymentSession(
        entity: List<SubscriptionPaymentSessionsEntity>,
        sessionId: String
    ): SubscriptionPaymentSession {
        // first throws NoSuchElementException when no entry has this session id; with duplicates
        // the earliest wins.
        val status = entity.first { it.sessionId == sessionId }

        return SubscriptionPaymentSession(
            sessionId = status.sessionId,
            status = SubscriptionPaymentStatus.entries.find { it.key == status.status }
                ?: SubscriptionPaymentStatus.OTHER
        )
    }
}
