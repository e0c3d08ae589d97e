package backend

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs a test with the stand-in backend (stubs/backend) serving. The backend's classes are loaded
 * once, outside the sandbox, so that a test reads the same state as the server.
 */
open class BackendRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        Backend.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build()
}
