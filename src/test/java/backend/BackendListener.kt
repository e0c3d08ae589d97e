package backend

import javax.net.ssl.SSLContext
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Sets up the JDK's TLS classes when a test JVM starts, before any test's sandbox adds its security
 * provider: after that they no longer initialise, and a later BackendRunner test in the same JVM
 * could not serve.
 */
class BackendListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.createSSLEngine().session
    }
}
