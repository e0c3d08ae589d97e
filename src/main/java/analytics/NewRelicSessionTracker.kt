/*
 * Forwards session events to the New Relic agent: a started session ID is set as a custom
 * attribute, and a changed profile ID becomes the agent's user ID.
 */
package analytics

import app.mapping.StayStateMapper
import app.session.SessionListener
import com.newrelic.agent.android.NewRelic

internal class NewRelicSessionTracker(
    private val reservationStateMapper: StayStateMapper
) : SessionListener {

    override fun onSessionStarted(sessionId: String) {
        NewRelic.setAttribute("IreckonSessionID", sessionId)
    }

    override fun onProfileChanged(profileId: String) {
        NewRelic.setUserId(profileId)
    }
}
