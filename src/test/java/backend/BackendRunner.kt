package backend

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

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

    /**
     * Work of a last test that outlived it (a poll on another thread) may post to the main looper
     * after Robolectric has reset it; such messages would run while this test's app starts, so they go.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("android.os.Looper").getMethod("getMainLooper").invoke(null)?.let { main ->
            val shadow = loader.loadClass("org.robolectric.shadow.api.Shadow").getMethod("extract", Any::class.java).invoke(null, main)
            loader.loadClass("org.robolectric.shadows.ShadowPausedLooper").getDeclaredMethod("resetLooperToInitialState")
                .apply { isAccessible = true }.invoke(shadow)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
