package network.client

import interceptor.auth.GlideHeaderInterceptor
import p91.z_2

class HttpClientModule {
    /**
     * Nothing is cached here, so each call runs the whole builder chain again.
     */
    fun createClient(glideHeaderInterceptor: GlideHeaderInterceptor): z_2 {
        return z_2.a_2().a(glideHeaderInterceptor).d()
    }
}
