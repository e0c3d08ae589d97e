package app.eventqueue

import android.os.Bundle
import app.analytics.AnalyticsSink
import app.common.extension.onFailureAsync
import app.logger.Logger as Logger2
import app.redpoint.RedpointDataRepository
import app.tresult.onFailure
import app.tresult.onSuccess
import java.util.TimeZone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Sends analytics events and visitor data to Redpoint
class RedpointAnalyticsTracker(
    private val repository: RedpointDataRepository,
    private val prefs: RedpointPreferences,
) : AnalyticsSink {

    // User properties, merged into every logged event
    private val attributes = mutableMapOf<String, String>()
    private val eventQueue = EventQueue()

    private var job: Job? = null // Kept so scheduling can be started again once the job has completed

    // Visit details from onVisit, sent with the visitor update when a queued identity is processed
    private var appName : String? = null
    private var appVersion : String? = null
    private var androidVersion : String? = null
    private var language : String? = null
    private var fcmToken : String? = null
    private var deviceTimeZone : TimeZone? = null

    init {
        startScheduling()
    }

    private fun onLanguageChanged(
        language: String,
    ) {
    }

    private suspend fun processEventQueue(visitorId: String) {
        // The identity stays queued until onVisit has stored the visit details, so the visitor
        // update waits for them.
        val identity = if (appName == null) null else eventQueue.consumeIdentity()
        val events = eventQueue.drainEvents() // Consume the pending events from the event queue

        if (identity == null && events.isEmpty()) {
            return
        }

        if (identity != null) {
            repository.updateVisitor(
                id = visitorId,
                customerId = identity.first,
                secondaryIdentifier = identity.second,
                socialLoginReferenceCode = identity.third,
                deviceId = prefs.getDeviceId(),
                bundleAppName = appName ?: "",
                bundleVersion = appVersion ?: "",
                bundleOsVersion = androidVersion ?: "",
                language = language ?: "",
                deviceFcmToken = fcmToken ?: "",
                deviceTimeZone = deviceTimeZone ?: TimeZone.getDefault(),
            ).onFailure { error ->
                Logger2.log(error)
            }
        }
        // A visitor update can run with no events, so this return keeps an empty list from being
        // posted.
        if (events.isEmpty()) {
            return
        }

        repository.postEvents(
            visitorId = visitorId,
            deviceId = prefs.getDeviceId(),
            events = events,
        )
    }

    private suspend fun scheduleSendQueue() {
        while (true) {
            // The count is read before the delay and compared after it, so any event added during
            // the 3 seconds postpones sending.
            val pendingEventCount = eventQueue.getPendingEventCount()
            delay(3_000) // Debounce user event activity

            // Process the queue once the pending event count has not changed during the delay,
            // or when the event queue reports it is complete
            if (pendingEventCount == eventQueue.getPendingEventCount() || eventQueue.isComplete()) {
                // Without a stored visitor id, nothing is drained, so events stay queued until
                // onVisit stores one.
                prefs.getVisitorId()?.let {
                    processEventQueue(it)
                }
            }
        }
    }

    private fun startScheduling() {
        val localJob = job
        // The loop never returns normally and only ends by failure or cancellation, so this check
        // keeps a second loop from starting next to a running one.
        if (localJob == null || localJob.isCompleted) {
            job = GlobalScope.launch {
                scheduleSendQueue()
            }
        }
    }

    override fun logBundleEvent(eventName: String, events: Bundle) {
        // A null bundle value is sent as an empty string.
        logEvent(
            eventName,
            events.keySet().associate { it to (events[it]?.toString() ?: "") },
        )
    }

    override fun setUserProperty(key: String, value: String) {
        // Stored before the switch, so every later event carries this property.
        attributes[key] = value
        when (key) {
            "customer_id" -> eventQueue.setCustomerId(value)
            "language" -> onLanguageChanged(value)
            "peltator_id" -> eventQueue.setSecondaryCustomerId(value)
        }
    }

    override fun logEvent(eventName: String, events: Map<String, String>) {
        // Attributes come last in the sum, so a user property with the same key replaces the
        // event's own value.
        eventQueue.enqueueEvent(
            eventName = eventName,
            params = events + attributes,
        )
        startScheduling()
    }

    fun reset() {
        eventQueue.clear()
        attributes.clear()
        // With no visitor id, the next onVisit requests a new one and queue processing pauses
        // until then.
        prefs.setVisitorId(null)
        appName = null
        appVersion = null
        androidVersion = null
        language = null
        fcmToken = null
        deviceTimeZone = null
    }

    fun setSocialLoginReferenceCode(socialLoginReferenceCode: String) {
        eventQueue.setSocialLoginReferenceCode(socialLoginReferenceCode)
        startScheduling()
    }

    // Requests a visitor id from Redpoint unless one is already stored
    fun onVisit(
        appName: String,
        appVersion: String,
        androidVersion: String,
        language: String,
        fcmToken: String,
        deviceTimeZone: TimeZone,
        isFirstVisit: Boolean,
    ) {
        // Stored so they can be sent with later visitor updates
        this.appName = appName
        this.appVersion = appVersion
        this.androidVersion = androidVersion
        this.language = language
        this.fcmToken = fcmToken
        this.deviceTimeZone = deviceTimeZone
        // A stored visitor id means the visitor has already been requested
        if (!prefs.getVisitorId().isNullOrBlank()) {
            return
        }

        // The request runs in the background, so onVisit returns at once.
        GlobalScope.launch {
            var count = 0
            do {
                var retry = false
                var result = repository.getVisitorId(
                    deviceId = prefs.getDeviceId(),
                    bundleAppName = appName,
                    bundleVersion = appVersion,
                    bundleOsVersion = androidVersion,
                    language = language,
                    deviceFcmToken = fcmToken,
                    deviceTimeZone = deviceTimeZone,
                    isFirstVisit = isFirstVisit,
                )
                result
                    .onSuccess {
                        prefs.setVisitorId(it)
                        // Restarts the loop so events queued before the id existed are sent.
                        startScheduling()
                    }
                    .onFailureAsync { error ->
                        // Log the failure and retry the visit after a delay while the count is below the limit
                        Logger2.log(error)
                        delay(3_000)
                        // The retry is skipped if a visitor id was stored in the meantime.
                        retry = count < 3 && prefs.getVisitorId().isNullOrBlank()
                        count += 1
                    }
            } while (retry)
        }
    }

    companion object
}
