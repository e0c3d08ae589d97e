package app.builtins

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.InputStream
import java.net.URLConnection

/**
 * Loads resources through the class loader of this class, falling back to the system
 * class loader when there is none. Streams are opened without connection caching.
 */
@Instrumented
class ClasspathResourceLoader {
    fun loadResource(path: String): InputStream? {
        // A null class loader means the bootstrap loader, so the lookup goes to the system loader.
        val classLoader = ClasspathResourceLoader::class.java.classLoader
            ?: return ClassLoader.getSystemResourceAsStream(path)
        // An absent resource gives null, not an exception.
        val resource = classLoader.getResource(path) ?: return null

        val connection = FirebasePerfUrlConnection.instrument(
            URLConnectionInstrumentation.openConnection(resource.openConnection())
        ) as URLConnection
        // Disabled so each open reads the resource afresh, not a cached copy.
        connection.useCaches = false

        return connection.inputStream
    }
}
